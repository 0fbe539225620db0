/*
 * Wraps the favourites table. open() builds a DatabaseMain helper and a writable handle, which
 * every query, insert and delete uses, so open must come first; close() releases the helper. Reads
 * return cursors already moved to the first row, and the full list comes newest id first.
 */
package com.dorveren.maps.streetview;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class FavouritesDB {
	
	final String DATABASE_TABLE = "favourites";
	
	final String ROW_ID = "_id";
	final String NAME = "name";
	final String ADDRESS = "address";
	final String LAT = "lat";
	final String LNG = "lng";
	final String HEADING = "heading";
	final String PITCH = "pitch";
	final String ZOOM = "zoom";
	
	private Context mCtx;
	private DatabaseMain mDbHelper;
	private SQLiteDatabase mDb;
	

	public FavouritesDB(Context ctx) {
		this.mCtx = ctx;
	
	}

	public FavouritesDB open() throws SQLException {
		mDbHelper = new DatabaseMain(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		mDbHelper.close();
	}

	public Cursor fetchAll() {

		// Rows come back newest first; on an empty table moveToFirst fails and the cursor is still
		// returned with no current row.
		Cursor mCursor = mDb.query(DATABASE_TABLE, new String[] { ROW_ID,
				NAME, ADDRESS, LAT, LNG, HEADING, PITCH, ZOOM }, null, null, null,
				null, "_id DESC");
		mCursor.moveToFirst();
		return mCursor;
	}
	
	public Cursor fetchRow(String _id) {

		// The id is bound as a parameter rather than spliced into the SQL text.
		Cursor mCursor = mDb.query(DATABASE_TABLE, new String[] { ROW_ID,
				NAME, ADDRESS, LAT, LNG, HEADING, PITCH, ZOOM }, ROW_ID + "=?", new String[] { _id }, null,
				null, null);
		
		mCursor.moveToFirst();
		return mCursor;
	}

	public long addFavourites(String lat, String lng, String heading, String pitch, String zoom, String name, String address){
		ContentValues initialValues = new ContentValues();

		initialValues.put(NAME, name);
		initialValues.put(ADDRESS, address);
		initialValues.put(LAT, lat);
		initialValues.put(LNG, lng);
		initialValues.put(HEADING, heading);
		initialValues.put(PITCH, pitch);
		initialValues.put(ZOOM, zoom);
		
		// The result stays -1 if the insert throws SQLException, which is swallowed;
		// insertWithOnConflict also returns -1 on failure, so callers check for -1.
		long n = -1;
		
		try{
			n = mDb.insertWithOnConflict(DATABASE_TABLE, null, initialValues,
					SQLiteDatabase.CONFLICT_ABORT);
		}catch(SQLException e){
		
		}
		return n;
	}

	

	public void deleteRow(long _id) {
		mDb.delete(DATABASE_TABLE, ROW_ID + '=' + _id, null);
	}
	
	public void deleteOldRows(){
		// Keeps the 50 rows with the highest ids, so with ids 1 to 60, rows 1 to 10 are deleted.
		mDb.delete(DATABASE_TABLE, "_id " +"not in (select _id from "+DATABASE_TABLE+" order by _id desc limit 50)", null);
	}
	
}
