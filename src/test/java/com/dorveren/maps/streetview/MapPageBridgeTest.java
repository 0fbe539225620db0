/*
 * Plays the map page's side of the bridge by calling its methods directly after start. It checks
 * that each call changes the drawer views, the preferences or the places and favourites stores as
 * the app expects. It also checks that the add-favourite dialog sends the page an escaped note.
 */
package com.dorveren.maps.streetview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Calls the bridge Android as the map page does. */
public class MapPageBridgeTest extends AppTest {

    @Test
    public void satelliteAnswerHighlightsTheItemAndIsStored() {
        MainActivity activity = start();
        page().setSatelliteBackground(1);
        assertEquals(Color.parseColor("#282b33"), ((ColorDrawable) MainActivity.dSatellite.getBackground()).getColor());
        // The default false means only a stored true passes.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("mapKey", false));
        page().setSatelliteBackground(0);
        // Answer 0 clears the highlight to a fully transparent colour.
        assertEquals(0, Color.alpha(((ColorDrawable) MainActivity.dSatellite.getBackground()).getColor()));
        // The default here is true, so this passes only if false was stored, not merely left out.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("mapKey", true));
    }

    @Test
    public void streetViewStateShowsAndHidesAddToFavourites() {
        start();
        page().streetViewActiveForDrawer("1");
        assertTrue(shown(MainActivity.dAddFavourites));
        page().streetViewActiveForDrawer("0");
        assertFalse(shown(MainActivity.dAddFavourites));
    }

    @Test
    public void searchedPlaceIsSavedToTheHistory() {
        MainActivity activity = start();
        page().addDatabase("{}", "Big Ben", "London SW1A 0AA", "51.49,-0.13,51.51,-0.12", "51.49", "-0.13",
                "51.51", "-0.12", "51.5007", "-0.1246", "51.50", "-0.125", "", "icon.png");
        // The cursor is read without a move, so fetchAll must return it already on its first row.
        Cursor places = new PlacesDB(activity).open().fetchAll();
        assertEquals(1, places.getCount());
        assertEquals("Big Ben", places.getString(places.getColumnIndexOrThrow("name")));
        // loc_lng takes the tenth argument, -0.1246.
        assertEquals("-0.1246", places.getString(places.getColumnIndexOrThrow("loc_lng")));
    }

    @Test
    public void addFavouriteSendsTheEscapedNoteAndStoresWhatThePageReturns() {
        MainActivity activity = start();
        // Street View is reported first so that the add-favourite item is shown.
        page().streetViewActiveForDrawer("1");
        click(activity, R.id.d_add_favourites);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.note_body)).setText("Joe's bar");
        String date = ((TextView) dialog.findViewById(R.id.note_header)).getText().toString();
        // The apostrophe is escaped for the single-quoted JavaScript string, so Joe's bar goes out
        // as 'Joe\'s bar', followed by the date from the dialog header.
        String save = "javascript:addFavourites('Joe\\'s bar', '" + date + "')";
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(save, shadowOf(MyMapViewFragment.wv).getLastLoadedUrl());

        // The seven-argument call is the page's reply with the favourite to store; its name column
        // gets the note.
        page().addDatabase("51.5", "-0.12", "90", "5", "1", "Joe's bar", date);
        Cursor favourites = new FavouritesDB(activity).open().fetchAll();
        assertEquals(1, favourites.getCount());
        assertEquals("Joe's bar", favourites.getString(favourites.getColumnIndexOrThrow("name")));

        click(activity, R.id.d_add_favourites);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancel sends nothing, so the last URL is still the earlier save call.
        assertEquals(save, shadowOf(MyMapViewFragment.wv).getLastLoadedUrl());
    }
}
