/*
 * Wraps a single SQLite table named streetview with columns _id and show. open creates the
 * DatabaseMain helper and takes a writable database from it, so it must run before any other
 * method here, since they all use that handle; close releases it through the helper. The insert
 * and update methods catch SQLException and return -1 instead of throwing.
 */
package com.dorveren.maps.streetview;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class StreetViewDB {

	final String DATABASE_TABLE = "streetview";
	final String ROW_ID = "_id";
	final String SHOW = "show";

	private SQLiteDatabase mDb;
	private Context mCtx;
	private DatabaseMain mDbHelper;

	public StreetViewDB(Context context) {
		this.mCtx = context;
	}

	public StreetViewDB open() throws SQLException {
		mDbHelper = new DatabaseMain(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		mDbHelper.close();
	}

	public Cursor fetchAll() {
		return mDb.query(DATABASE_TABLE, new String[] { ROW_ID, SHOW }, null, null, null, null, null);
	}
	
	public Cursor fetchAll1() {
		return fetchAll();
	}

	public long addShow(Integer show) {
		ContentValues initialValues = new ContentValues();
		// _id is always 0, so with CONFLICT_REPLACE a repeat call replaces the existing row when
		// the table enforces a key on _id; the method returns the inserted row id, or -1 on
		// failure.
		initialValues.put(ROW_ID, 0);
		initialValues.put(SHOW, show);
		long mRowId = -1;
		try {
			mRowId = mDb.insertWithOnConflict(DATABASE_TABLE, null, initialValues,SQLiteDatabase.CONFLICT_REPLACE);
		} catch (SQLException e) {
		}
		return mRowId;
	}

	/**
	 * With a null where clause every row gets the new value; the result is the number of rows
	 * changed, not a row id.
	 */
	public long updateShow(Integer show) {
		ContentValues updateValues = new ContentValues();
		updateValues.put(SHOW, show);
		long mRowId = -1;
		try {
			mRowId = mDb.updateWithOnConflict(DATABASE_TABLE, updateValues,
				null, null,
				SQLiteDatabase.CONFLICT_ABORT);
		} catch (SQLException e) {
		}
		return mRowId;
	}

	public long updateShow(Integer id, Integer show) {
		ContentValues updateValues = new ContentValues();
		updateValues.put(SHOW, show);
		long mRowId = -1;
		try {
			mRowId = mDb.updateWithOnConflict(DATABASE_TABLE, updateValues,
				ROW_ID + "=" + id, null,
				SQLiteDatabase.CONFLICT_ABORT);
		} catch (SQLException e) {
		}
		return mRowId;
	}
	
	public void dropTable() {
		mDb.execSQL("DROP TABLE IF EXISTS streetview");
		mDb.execSQL("create table streetview (_id integer, show integer);");
	}

	/**
	 * When no row matches, moveToFirst leaves the cursor on no row, so callers must check getCount
	 * or the move result before reading columns.
	 */
	public Cursor fetchRow(long rowId) throws SQLException {
		Cursor mCursor = mDb.query(DATABASE_TABLE, new String[] { ROW_ID, SHOW },
				ROW_ID + "=" + rowId, null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	public boolean deleteRow(long rowId) {
		return mDb.delete(DATABASE_TABLE, ROW_ID + "=" + rowId, null) > 0;
	}

}
