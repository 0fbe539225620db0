/*
 * Reads back, with no activity running, what two of the app's stores keep: a show flag that is
 * added and then updated, and place JSON capped at the newest 15 rows.
 */
package com.dorveren.maps.streetview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoredDataTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void streetViewDbReadsBackItsShowFlag() {
        StreetViewDB db = new StreetViewDB(context).open();
        db.addShow(1);
        // The cursor is read without a move, so fetchRow returns it already on its row; column 1
        // holds the flag.
        assertEquals(1, db.fetchRow(0).getInt(1));
        db.updateShow(0);
        assertEquals(0, db.fetchRow(0).getInt(1));
    }

    @Test
    public void placeObjectDbReadsBackItsNewestFifteenPlaces() {
        PlaceObjectDB db = new PlaceObjectDB(context).open();
        long first = db.addPlace("{\"name\":\"place 1\"}");
        for (int i = 2; i <= 16; i++) {
            db.addPlace("{\"name\":\"place " + i + "\"}");
        }
        assertEquals("{\"name\":\"place 1\"}", db.fetchRow(String.valueOf(first)).getString(1));
        // Of 16 rows this removes place 1, so fetchAll starts at place 16 and the removed id gives
        // an empty cursor.
        db.deleteOldRows();
        Cursor all = db.fetchAll();
        assertEquals(15, all.getCount());
        assertEquals("{\"name\":\"place 16\"}", all.getString(1));
        assertEquals(0, db.fetchRow(String.valueOf(first)).getCount());
    }
}
