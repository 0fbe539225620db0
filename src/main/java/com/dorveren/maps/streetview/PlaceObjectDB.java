/*
 * Stores place records as single JSON text strings in the placesjson table through a DatabaseMain
 * helper. open() must be called before any query or insert, because it sets mDb, and close()
 * releases the helper. fetchAll lists rows newest first, and deleteOldRows trims the table to the
 * most recent entries.
 */
package com.dorveren.maps.streetview;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class PlaceObjectDB {
    private DatabaseMain mDbHelper;
    private SQLiteDatabase mDb;
    final String DATABASE_TABLE = "placesjson";
    final String ROW_ID = "_id";
    final String PLACE_JSON = "place_json";
    private Context mCtx = null;

    public PlaceObjectDB(Context ctx) {
        this.mCtx = ctx;
    }

    public PlaceObjectDB open() throws SQLException {
        mDbHelper = new DatabaseMain(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        mDbHelper.close();
    }

    /**
     * Return a Cursor over the list of all places in the table
     */
    public Cursor fetchAll() {
        Cursor mCursor = mDb.query(DATABASE_TABLE, new String[]{ROW_ID,
                PLACE_JSON}, null, null, null, null, "_id DESC");
        // On an empty table moveToFirst returns false, so callers must check the cursor's count
        // before reading columns.
        mCursor.moveToFirst();
        return mCursor;
    }

    public Cursor fetchRow(String _id) {
        Cursor mCursor =
                mDb.query(DATABASE_TABLE, new String[]{ROW_ID,
                                PLACE_JSON}, ROW_ID + "=?", new String[]{String.valueOf(_id)},
                        null, null, null);
        mCursor.moveToFirst();
        return mCursor;
    }

    public long addPlace(String place) {
        ContentValues initialValues = new ContentValues();

        initialValues.put(PLACE_JSON, place);
        long id = -1;
        try {
            // A row that breaks a constraint aborts the insert and throws; the exception is
            // swallowed, so id stays -1 and the caller sees -1 on any failure.
            id = mDb.insertWithOnConflict(DATABASE_TABLE, null, initialValues, SQLiteDatabase.CONFLICT_ABORT);
        } catch (SQLException e) {
        }
        return id;
    }

    public void deleteOldRows() {
        // Keeps only the 15 highest ids: with ids 1 to 20, rows 1 to 5 are deleted and 6 to 20
        // remain.
        mDb.delete(DATABASE_TABLE, "_id not in (select _id from placesjson order by _id desc limit 15)", null);
    }
}
