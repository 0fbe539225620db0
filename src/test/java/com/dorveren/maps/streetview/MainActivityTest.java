/*
 * Drives MainActivity through its start and its drawer. It checks that the map page loads from the
 * assets and is then asked for its map type, and that the info dialog keeps appearing until its
 * box is ticked. It also checks that each drawer item closes the drawer and runs its command.
 * Preferences persist across start() calls within a test, so later activities see earlier choices.
 */
package com.dorveren.maps.streetview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {

    @Test
    public void startLoadsTheMapPage() throws Exception {
        MainActivity activity = start();
        WebView wv = (WebView) activity.findViewById(R.id.myWebView);
        // The map page is loaded from the app's assets by a file URL, with JavaScript on and the
        // bridge registered as Android.
        assertEquals("file:///android_asset/panoramiomap.html", shadowOf(wv).getLastLoadedUrl());
        assertTrue(wv.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(wv).getJavascriptInterface("Android"));
        assertTrue(activity.getAssets().open("panoramiomap.html").available() > 0);
        // Once the page finishes loading, the app asks it for its map type.
        assertEquals("javascript:checkMapType()", pageFinished());
    }

    @Test
    public void infoDialogStaysAwayOnlyOnceTicked() {
        MainActivity activity = start();
        // On the first start the dialog appears; OK with the box unticked must leave key false.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("key", false));

        // This second activity still shows the dialog, found under the tag noneProviderDialog;
        // ticking the box and pressing OK stores true.
        activity = start();
        assertNotNull(activity.getFragmentManager().findFragmentByTag("noneProviderDialog"));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.checkbox_not_show)).setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("key", false));

        // With key true, a third start shows no dialog.
        assertNull(start().getFragmentManager().findFragmentByTag("noneProviderDialog"));
    }

    @Test
    public void drawerOpensEachScreen() {
        MainActivity activity = start();
        click(activity, R.id.drawer_menu);
        assertTrue(shown(MainActivity.mLeftDrawer));
        // The add-favourite item stays hidden while the page has not reported Street View.
        assertFalse(shown(MainActivity.dAddFavourites));

        click(activity, R.id.d_satellite);
        assertFalse(shown(MainActivity.mLeftDrawer));
        assertEquals("javascript:changeMapType()", shadowOf(MyMapViewFragment.wv).getLastLoadedUrl());

        // performClick works on the hidden item, so its dialog opens anyway.
        click(activity, R.id.d_add_favourites);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.note_body));

        assertEquals(FavouritesFragment.class, openScreen(activity, R.id.d_favourites).getClass());
        assertEquals(HistoryFragment.class, openScreen(activity, R.id.d_history).getClass());
        assertEquals(TermsAndConditionsFragment.class, openScreen(activity, R.id.d_terms).getClass());
    }

    private Fragment openScreen(MainActivity activity, int item) {
        click(activity, item);
        Fragment screen = activity.getFragmentManager().findFragmentById(R.id.content_frame);
        // Popping at once puts the map back, so each openScreen call starts from the map.
        activity.getFragmentManager().popBackStackImmediate();
        return screen;
    }
}
