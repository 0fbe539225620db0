package com.google.android.gms.ads;

/**
 * Stand-in for the ad request of Google Play services, which is served only as an AAR. No ad
 * service is rebuilt, so the request carries nothing.
 */
public class AdRequest {

    public static class Builder {

        /**
         * Ignored; the real builder records test devices.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
