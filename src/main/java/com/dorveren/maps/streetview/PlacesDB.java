/*
 * Wraps the places table of 14 text columns plus the _id key, the rows HistoryFragment lists and
 * reopens. open() creates a DatabaseMain helper and a writable handle that every query, insert and
 * delete uses, so it must be called before them; close() releases the helper. Reads return cursors
 * moved to the first row, and deleteOldRows caps the table at the 15 newest ids.
 */
package com.dorveren.maps.streetview;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class PlacesDB {
	
	final String DATABASE_TABLE = "places";
	
	/**
	 * These column names must match the places create statement in DatabaseMain, because cursors
	 * are read by them.
	 */
	final String ROW_ID = "_id";
	final String NAME = "name";
	final String ADDRESS = "address";
	final String GEOMETRY = "geometry";
	final String VIEWPORT = "viewport";
	final String SWLAT = "sw_lat";
	final String SWLNG = "sw_lng";
	final String NELAT = "ne_lat";
	final String NELNG = "ne_lng";
	final String LOCLAT = "loc_lat";
	final String LOCLNG = "loc_lng";
	final String LATCENTER = "lat_center";
	final String LNGCENTER = "lng_center";
	final String ZOOM = "zoom";
	final String ICON_URL ="icon_url";
	
	private Context mCtx;
	private DatabaseMain mDbHelper;
	private SQLiteDatabase mDb;
	

	public PlacesDB(Context ctx) {
		this.mCtx = ctx;
	
	}

	public PlacesDB open() throws SQLException {
		mDbHelper = new DatabaseMain(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		mDbHelper.close();
	}

	public Cursor fetchAll() {

		Cursor mCursor = mDb.query(DATABASE_TABLE, new String[] { ROW_ID,
				NAME, ADDRESS, GEOMETRY, VIEWPORT, SWLAT, SWLNG, NELAT, NELNG,
				LOCLAT, LOCLNG, LATCENTER, LNGCENTER, ZOOM, ICON_URL }, null, null, null,
				null, "_id DESC");
		// Rows come newest first; on an empty table the cursor is returned with no current row.
		mCursor.moveToFirst();
		return mCursor;
	}
	
	public Cursor fetchRow(String _id) {

		Cursor mCursor = mDb.query(DATABASE_TABLE, new String[] { ROW_ID,
				NAME, ADDRESS, GEOMETRY, VIEWPORT, SWLAT, SWLNG, NELAT, NELNG,
				LOCLAT, LOCLNG, LATCENTER, LNGCENTER, ZOOM, ICON_URL }, ROW_ID + "=?", new String[] { _id }, null,
				null, null);
		
		// When no row has this id, moveToFirst fails and reading a column throws.
		mCursor.moveToFirst();
		return mCursor;
	}

	public long addPlace(String geometry, String name, String address, String viewport,
                         String sw_lat, String sw_lng, String ne_lat, String ne_lng, String loc_lat, String loc_lng,
						 String lat_center, String lng_center, String zoom, String icon_url){
		
		ContentValues initialValues = new ContentValues();
		initialValues.put(GEOMETRY, geometry);
		initialValues.put(NAME, name);
		initialValues.put(ADDRESS, address);
		initialValues.put(VIEWPORT, viewport);
		initialValues.put(SWLAT, sw_lat);
		initialValues.put(SWLNG, sw_lng);
		initialValues.put(NELAT, ne_lat);
		initialValues.put(NELNG, ne_lng);
		initialValues.put(LOCLAT, loc_lat);
		initialValues.put(LOCLNG, loc_lng);
		initialValues.put(LATCENTER, lat_center);
		initialValues.put(LNGCENTER, lng_center);
		initialValues.put(ZOOM, zoom);
		initialValues.put(ICON_URL, icon_url);
	
		// Remains -1 when the insert fails, whether by a swallowed exception or by
		// insertWithOnConflict's own -1 result; otherwise it holds the new row id.
		long n = -1;
		
		try{
			n = mDb.insertWithOnConflict(DATABASE_TABLE, null, initialValues,
					SQLiteDatabase.CONFLICT_ABORT);
		}catch(SQLException e){
	
		}
		return n;
	}
	

	
	public void deleteOldRows(){
		// With ids 1 to 20, the subquery keeps ids 20 down to 6, so rows 1 to 5 are deleted.
		mDb.delete(DATABASE_TABLE, "_id " +"not in (select _id from "+DATABASE_TABLE+" order by _id desc limit 15)", null);
	}
}
