/*
 * Hosts the map fragment in the content frame and turns each tap on a left-drawer item into a
 * command: the add-favourite dialog, a map-type switch sent to the page as JavaScript, or a screen
 * swapped in over the map. The drawer views sit in static fields so MyMapViewFragment and its
 * bridge can reach them without the activity. Each onCreate overwrites those fields, so they
 * always point at the newest activity's views.
 */
package com.dorveren.maps.streetview;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Start screen: MyMapViewFragment in a drawer layout whose left drawer holds the app's commands.
 * The static views are shared with MyMapViewFragment and its JavaScript bridge.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    static DrawerLayout mDrawerLayout;
    static LinearLayout mLeftDrawer;
    static TextView dAddFavourites, dSatellite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mLeftDrawer = (LinearLayout) findViewById(R.id.left_drawer);
        // shown by the bridge only while the page shows Street View
        dAddFavourites = (TextView) findViewById(R.id.d_add_favourites);
        dSatellite = (TextView) findViewById(R.id.d_satellite);
        // Every child of the drawer gets this listener, so tapping a child whose id no branch of
        // onClick names only closes the drawer.
        for (int i = 0; i < mLeftDrawer.getChildCount(); i++) {
            mLeftDrawer.getChildAt(i).setOnClickListener(this);
        }
        // the fragment manager restores the map itself after a configuration change
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.content_frame, new MyMapViewFragment()).commit();
        }
    }

    @Override
    public void onClick(View v) {
        // The drawer closes before any command runs, whichever item was tapped.
        mDrawerLayout.closeDrawer(mLeftDrawer);
        int id = v.getId();
        if (id == R.id.d_add_favourites) {
            new AddFavouritesDialogFragment().show(getFragmentManager(), "addFavouritesDialog");
        } else if (id == R.id.d_satellite) {
            // the page switches road/satellite and answers through setSatelliteBackground
            MyMapViewFragment.wv.loadUrl("javascript:changeMapType()");
        } else if (id == R.id.d_favourites) {
            showScreen(new FavouritesFragment());
        } else if (id == R.id.d_history) {
            showScreen(new HistoryFragment());
        } else if (id == R.id.d_terms) {
            showScreen(new TermsAndConditionsFragment());
        }
    }

    // The screens pop the back stack to return to the map.
    private void showScreen(Fragment screen) {
        // replace takes the map out of the frame, and addToBackStack records that step, so a pop
        // puts the map back instead of leaving the frame on this screen.
        getFragmentManager().beginTransaction().replace(R.id.content_frame, screen)
                .addToBackStack(null).commit();
    }
}
