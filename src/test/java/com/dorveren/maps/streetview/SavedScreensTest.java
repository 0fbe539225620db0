/*
 * Opens the favourites, history and terms screens from the drawer with rows stored beforehand. It
 * checks each list's cap and newest-first order, and what a tapped row sends to the map page once
 * that page finishes loading.
 */
package com.dorveren.maps.streetview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;

/** The favourites, history and terms screens, opened from the drawer. */
public class SavedScreensTest extends AppTest {

    @Test
    public void favouritesListNewestFiftyAndOpenOneInStreetView() {
        MainActivity activity = start();
        click(activity, R.id.d_favourites);
        // With no favourites stored, the screen shows its empty text.
        assertTrue(shown(activity.findViewById(R.id.empty_text)));
        activity.getFragmentManager().popBackStackImmediate();

        FavouritesDB favourites = new FavouritesDB(activity).open();
        // Row i stores 51.i, -0.i, 9i, 1i and 2, so row 50 holds 51.50, -0.50, 950, 150 and 2.
        for (int i = 1; i <= 51; i++) {
            favourites.addFavourites("51." + i, "-0." + i, "9" + i, "1" + i, "2", "note " + i, "date " + i);
        }
        ListView list = openList(activity, R.id.d_favourites);
        // Of 51 rows only the newest 50 are listed, newest first, with the note in column 1.
        assertEquals(50, list.getCount());
        assertEquals("note 51", ((Cursor) list.getItemAtPosition(0)).getString(1));

        // Position 1 is the second newest, row 50; the map comes back and gets those values
        // unquoted, as numbers.
        list.performItemClick(null, 1, list.getItemIdAtPosition(1));
        idle();
        assertEquals(MyMapViewFragment.class, activity.getFragmentManager().findFragmentById(R.id.content_frame).getClass());
        assertEquals("javascript:openStreetView(51.50, -0.50, 950, 150, 2)", pageFinished());
    }

    @Test
    public void historyListNewestFifteenBackBarAndShowOnePlace() {
        MainActivity activity = start();
        PlacesDB places = new PlacesDB(activity).open();
        for (int i = 1; i <= 16; i++) {
            places.addPlace("{}", "place " + i, "street " + i, "", "", "", "", "", "48." + i, "2." + i,
                    "48." + i, "2." + i, "17", "");
        }
        places.addPlace("{}", "Joe's", "street", "1,2,3,4", "1", "2", "3", "4", "2", "3", "2", "3", "", "");
        ListView list = openList(activity, R.id.d_history);
        // Of 17 places, 15 are listed, the last added first.
        assertEquals(15, list.getCount());
        assertEquals("Joe's", ((Cursor) list.getItemAtPosition(0)).getString(1));

        // Clicking lin_back brings the map back into the frame.
        click(activity, R.id.lin_back);
        assertEquals(MyMapViewFragment.class, activity.getFragmentManager().findFragmentById(R.id.content_frame).getClass());

        list = openList(activity, R.id.d_history);
        list.performItemClick(null, 0, list.getItemIdAtPosition(0));
        idle();
        // First come 2 and 3, given twice in addPlace, then 1 to 4 from the fifth to eighth
        // arguments, the empty thirteenth and the name, whose apostrophe needs no escape inside
        // double quotes.
        assertEquals("javascript:showPlace(\"2\", \"3\", \"1\", \"2\", \"3\", \"4\", \"\", \"Joe's\")", pageFinished());
    }

    @Test
    public void termsScreenLoadsTheTermsAddress() {
        MainActivity activity = start();
        click(activity, R.id.d_terms);
        WebView terms = (WebView) activity.getFragmentManager().findFragmentById(R.id.content_frame)
                .getView().findViewById(R.id.myWebView);
        // The terms screen loads a web address, not an asset.
        assertEquals("http://maker.example/tos/msp/tos-en.html", shadowOf(terms).getLastLoadedUrl());
    }

    private ListView openList(MainActivity activity, int item) {
        click(activity, item);
        return (ListView) activity.getFragmentManager().findFragmentById(R.id.content_frame)
                .getView().findViewById(R.id.list);
    }
}
