/*
 * Looks up a place name from the incoming intent with the platform Geocoder on the IntentService
 * worker thread and posts up to five formatted addresses back through the ResultReceiver carried
 * in that same intent. The receiver is stored in a field before sendResults runs, and sendResults
 * relies on it. Every failure path sends a one-element list holding an error message under the
 * same result key.
 */
package com.dorveren.maps.streetview;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FetchAddressIntentService2 extends IntentService {

    protected ResultReceiver resultReceiver;

    public FetchAddressIntentService2() {
        super("tr");
    }

    private void sendResults(int resultCode, ArrayList<String> returnList) {
        Bundle b = new Bundle();
        b.putStringArrayList(Constants.RESULT_DATA_KEY, returnList);
        resultReceiver.send(resultCode, b);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> all = null;
        ArrayList<String> returnList = null;

        this.resultReceiver = intent.getParcelableExtra(Constants.RECEIVER);

        // Check if receiver was properly registered.
        if (resultReceiver == null) {
            // Without a receiver nothing is geocoded and no result is sent.
            return;
        }

        String locationData = intent.getStringExtra(Constants.LOCATION_DATA_EXTRA);

        String errorMessage = "";

        try {
            // Caps the lookup at five matches; a null name makes Geocoder throw
            // IllegalArgumentException, which lands in the second handler.
            all = geocoder.getFromLocationName(locationData, 5);
        } catch (IOException ioe) {
            errorMessage = getString(R.string.service_not_available);
        } catch (IllegalArgumentException iae) {
            errorMessage = getString(R.string.invalid_lat_long_used);
        }

        // Handle the case where no address found
        if (all == null || all.size() == 0) {

            // An empty message means no exception occurred, so the no-address text is used only
            // then; an exception's message takes priority.
            if (errorMessage.isEmpty()) {
                errorMessage = getString(R.string.no_address_found);
            }
            sendResults(Constants.FAILURE_RESULT, new ArrayList<>(Arrays.asList(errorMessage)));
        } else {
            // Addresses successfully retrieved
            returnList = new ArrayList<>();

            for (int j = 0; j < all.size(); j++) {
                Address address = all.get(j);

                // Retrieve full address
                ArrayList<String> addressPieces = new ArrayList<>();
                // getMaxAddressLineIndex is -1 for an address with no lines, so the loop is
                // skipped and that entry becomes an empty string.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    addressPieces.add(address.getAddressLine(i));
                }

                // Each Address becomes one entry, e.g. lines "1 Main St" and "Springfield" become
                // "1 Main St\nSpringfield".
                returnList.add(TextUtils.join(System.getProperty("line.separator"), addressPieces));
            }

            // List order follows the Geocoder's match order.
            sendResults(Constants.SUCCESS_RESULT, returnList);
        }
    }
}
