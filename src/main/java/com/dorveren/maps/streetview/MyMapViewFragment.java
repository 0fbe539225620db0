package com.dorveren.maps.streetview;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * Hosts the map page in a WebView. The static fields are shared with the dialogs,
 * FavouritesFragment and the JavaScript bridge.
 */
public class MyMapViewFragment extends Fragment {
    LinearLayout mDrawerIcon;
    static WebView wv;
    static boolean mFavourites, mStreetViewActive, mStreetViewFavourites, mHistory;
    static String mName, mAddress, mIcon_url, mViewport, mGeometry, mLoc_lat, mLoc_lng, mLng_center, mLat_center, mNe_lng,
            mNe_lat, mSw_lng, mSw_lat, mZoom, mfAddress, mfName, mfLat, mfLng, mfHeading, mfPitch, mfZoom;
    // SharedPreferences key of the flag that hides the info dialog
    static String eulaKey = "key";
    static String mapTypeKey = "mapKey";
    private FavouritesDB fDb;
    static SharedPreferences prefs;
    SharedPreferences.Editor mEditor;
    private PlacesDB placesDb;
    static boolean mPageLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.w("cre", "aaa");
        placesDb = new PlacesDB(getActivity());
        placesDb.open();
        fDb = new FavouritesDB(getActivity());
        fDb.open();
        // getting search box dimens from dimens
        getActivity().getResources().getDimensionPixelSize(R.dimen.search_box_dimen);
        getActivity().getResources().getDimensionPixelSize(R.dimen.search_box_font_size);
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        wv = (WebView) rootView.findViewById(R.id.myWebView);
        // Needed for the page's own script and for every javascript: URL sent from Java.
        wv.getSettings().setJavaScriptEnabled(true);
        // render the WebView in a software layer
        wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // map page from the assets folder
        wv.loadUrl("file:///android_asset/panoramiomap.html");
        // The page calls the WebAppInterface methods through the global name Android.
        wv.addJavascriptInterface(new WebAppInterface(getActivity()), "Android");
        // we use WebViewClient to control open pages in our own WebView rather than default browser
        wv.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // False while a page is loading, when javascript: calls may not find the page's
                // functions yet.
                mPageLoaded = false;
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mPageLoaded = true;
                // checking if there is satellite map there
                wv.loadUrl("javascript:checkMapType()");
                // FavouritesFragment sets this on a row click; it is cleared in onPause, so the
                // pending open does not repeat on later loads.
                if (mFavourites) {
                    // allows you to open favourites location with StreetView clicking on item in the list
                    wv.loadUrl("javascript:openStreetView(" + mfLat + ", " + mfLng + ", " + mfHeading + ", " + mfPitch + ", " + mfZoom + ")");
                }
                // HistoryFragment sets this on a row click: the page shows that place again
                if (mHistory) {
                    wv.loadUrl("javascript:showPlace(" + JSONObject.quote(mLoc_lat) + ", " + JSONObject.quote(mLoc_lng) + ", "
                            + JSONObject.quote(mSw_lat) + ", " + JSONObject.quote(mSw_lng) + ", " + JSONObject.quote(mNe_lat) + ", "
                            + JSONObject.quote(mNe_lng) + ", " + JSONObject.quote(mZoom) + ", " + JSONObject.quote(mName) + ")");
                }
            }
        });
        // SharedPreferences hold the info dialog flag and the map type
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        mEditor = prefs.edit();
        // show the info dialog until the user chooses to hide it
        boolean hasBeenShown = prefs.getBoolean(eulaKey, false);
        // The default false means the dialog shows until InfoDialogFragment stores true.
        if (!hasBeenShown) {
            InfoDialogFragment infoDialog = new InfoDialogFragment();
            infoDialog.show(getFragmentManager(), "noneProviderDialog");
        }


        mDrawerIcon = (LinearLayout) rootView.findViewById(R.id.drawer_menu);
        mDrawerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.mDrawerLayout.openDrawer(MainActivity.mLeftDrawer);
            }
        });
        return rootView;
    }

    public void onResume() {
        super.onResume();
        if (placesDb != null) {
            // Closes the helper opened in onCreateView (the one closed in onPause stays closed),
            // then reopens; the else branch covers a null placesDb.
            placesDb.close();
            placesDb.open();
        } else {
            placesDb = new PlacesDB(getActivity());
            placesDb.open();
        }
    }

    public void onPause() {
        super.onPause();
        // Reset on pause so a stale history or favourite request is not acted on later.
        mHistory = false;
        mFavourites = false;
        // close the places database while paused, it is reopened in onResume
        if (placesDb != null)
            placesDb.close();
    }

    public void onDestroyView() {
        super.onDestroyView();
        // close the favourites database opened in onCreateView
        fDb.close();
    }

    //~ WEB APP INTERFACE--------------------------------WEB APP INTERFACE--------------------------------WEB APP INTERFACE----------------------------------------------------------------------------------------------------------------------------------------------
    public class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void log(String toast) {
        }

        @JavascriptInterface
        public void his(String toast) {
            mHistory = true;
        }

        @JavascriptInterface
        public void streetViewActiveForDrawer(final String streetView) {
            // JavascriptInterface methods run on a WebView background thread, so view changes are
            // posted to the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    // The page sends "1" when Street View is active; any other value hides the
                    // add-favourites item.
                    if (streetView.equalsIgnoreCase("1"))
                        MainActivity.dAddFavourites.setVisibility(View.VISIBLE);
                    else
                        MainActivity.dAddFavourites.setVisibility(View.GONE);
                }
            });
        }


        // receiving from the page if StreetView is active
        @JavascriptInterface
        public void streetViewActive(String streetView) {
            // Only sets a static flag, so it needs no UI thread.
            if (streetView.equalsIgnoreCase("1")) {
                mStreetViewActive = true;
                Log.w("true", "active");
            } else
                mStreetViewActive = false;
        }
// receiving from the page if favourites StreetView is active
        @JavascriptInterface
        public void streetViewActiveFavourites(String streetView) {
            if (streetView.equalsIgnoreCase("1"))
                mStreetViewFavourites = true;
            else
                mStreetViewFavourites = false;
        }

        // we receive geometry data from searched places so we save it in the database
        @JavascriptInterface
        public void addDatabase(String geometry, String name, String address, String viewport, String sw_lat, String sw_lng, String ne_lat, String ne_lng, String loc_lat, String loc_lng, String lat_center, String lng_center, String zoom, String icon_url) {
            // The two addDatabase overloads differ only in argument count: 14 for a searched
            // place, 7 for a favourite.
            placesDb.addPlace(geometry, name, address, viewport, sw_lat, sw_lng, ne_lat, ne_lng, loc_lat, loc_lng, lat_center, lng_center, zoom, icon_url);
        }

        // receiving favourites data from the page and adding the favourite to our database
        @JavascriptInterface
        public void addDatabase(String lat, String lng, String heading, String pitch, String zoom, String name, String address) {
            fDb.addFavourites(lat, lng, heading, pitch, zoom, name, address);
        }

        // updates the satellite drawer item and stores the map type
        @JavascriptInterface
        public void setSatelliteBackground(final int satellite) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    if (satellite == 1) {
                        // Alpha 00 in "#00282b33" makes the same colour fully transparent, which
                        // clears the highlight.
                        MainActivity.dSatellite.setBackgroundColor(Color.parseColor("#282b33"));
                        // true means satellite view.
                        mEditor.putBoolean(mapTypeKey, true);
                    } else {
                        MainActivity.dSatellite.setBackgroundColor(Color.parseColor("#00282b33"));
                        mEditor.putBoolean(mapTypeKey, false);
                    }
                    // we save Map Type state to our shared preferences file
                    mEditor.commit();
                }
            });
        }

    }

}
