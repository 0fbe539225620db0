/*
 * Checks the address lookup service against a fake Geocoder. The service gets a place name and a
 * ResultReceiver in its intent and answers with a result code and a list of address strings.
 * geocode runs the service's handler on the test thread, and the receiver copies the answer into
 * two fields that the tests then read. One test also checks that the service is declared; the
 * other covers both failure paths, no match and an unreachable server.
 */
package com.dorveren.maps.streetview;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.ResultReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The shadow replaces Geocoder's lookup in every test of this class, so no real geocoder or
 * network is used.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FetchAddressIntentService2Test.GeocodingServer.class)
public class FetchAddressIntentService2Test {

    /** Stands in for the geocoding server: knows one name, and is down for "offline". */
    @Implements(Geocoder.class)
    public static class GeocodingServer {
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) throws IOException {
            if (name.equals("offline")) {
                throw new IOException("no network");
            }
            // Any other name finds nothing: an empty list, not an exception.
            if (!name.equals("Main Street")) {
                return Collections.emptyList();
            }
            List<Address> found = new ArrayList<>();
            for (String town : new String[] {"Springfield", "Shelbyville"}) {
                Address address = new Address(Locale.US);
                address.setAddressLine(0, "1 Main Street");
                address.setAddressLine(1, town);
                found.add(address);
            }
            return found;
        }
    }

    private int resultCode;
    private ArrayList<String> results;

    private void geocode(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FetchAddressIntentService2.class)
                .putExtra(Constants.LOCATION_DATA_EXTRA, name)
                .putExtra(Constants.RECEIVER, new ResultReceiver(null) {
                    // The receiver has no handler, so send calls onReceiveResult at once on the
                    // sender's thread, and both fields are set before geocode returns.
                    @Override
                    protected void onReceiveResult(int code, Bundle data) {
                        resultCode = code;
                        results = data.getStringArrayList(Constants.RESULT_DATA_KEY);
                    }
                });
        // onHandleIntent is called directly, skipping the IntentService worker, so the lookup
        // finishes within this call.
        Robolectric.buildService(FetchAddressIntentService2.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void declaredServiceSendsTheAddressesFound() throws Exception {
        // getServiceInfo throws NameNotFoundException when the service is not declared in the
        // manifest, which fails the test.
        RuntimeEnvironment.getApplication().getPackageManager().getServiceInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), FetchAddressIntentService2.class), 0);
        geocode("Main Street");
        assertEquals(Constants.SUCCESS_RESULT, resultCode);
        // The service joins each address's lines with the platform line separator, so 1 Main
        // Street and Springfield become one string, and each address found gives one entry, in
        // order.
        String separator = System.getProperty("line.separator");
        assertEquals(Arrays.asList("1 Main Street" + separator + "Springfield", "1 Main Street" + separator + "Shelbyville"), results);
    }

    @Test
    public void noMatchOrNoServiceSendsAFailureMessage() {
        geocode("Nowhere");
        assertEquals(Constants.FAILURE_RESULT, resultCode);
        assertEquals(Arrays.asList("No address found"), results);
        geocode("offline");
        assertEquals(Constants.FAILURE_RESULT, resultCode);
        assertEquals(Arrays.asList("Geocoder service not available"), results);
    }
}
