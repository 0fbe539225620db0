package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad banner of Google Play services, which is served only as an AAR. No ad
 * service is rebuilt: the banner takes its place in the layout and stays empty.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty; the real one fetches and shows ads.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
