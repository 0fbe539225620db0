/*
 * Defines and builds the one SQLite database shared by four tables: streetview, places, favourites
 * and placesjson. Android calls onCreate when the database file is first opened and onUpgrade when
 * its stored version is older than DATABASE_VERSION. onUpgrade drops every table and reruns
 * onCreate, so the create strings are the single schema definition.
 */
package com.dorveren.maps.streetview;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseMain extends SQLiteOpenHelper {

	/**
	 * @param context
	 * initializing constructor
	 */
	public DatabaseMain(Context context) {
		// Passing null selects the default cursor factory.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	private static final String DATABASE_NAME = "streetview" + "qqqq";
	/**
	 * Raising this runs onUpgrade, which drops and recreates all four tables and loses every row,
	 * favourites included.
	 */
	private static final int DATABASE_VERSION = 2;

	/**
	 * This table has no primary key, so duplicate _id values are accepted.
	 */
	static final String DATABASE_CREATE_TABLE_STREETVIEW =
            "create table streetview (_id integer, show integer);";
	static final String DATABASE_CREATE_TABLE_PLACESJSON =
            "create table placesjson (_id integer primary key autoincrement, place_json text);";
	/**
	 * Coordinates, heading, pitch and zoom are text columns, so callers store numbers as strings.
	 */
	static final String DATABASE_CREATE_TABLE_FAVOURITES =
            "create table favourites (_id integer primary key autoincrement, lat text, lng text, heading text, pitch text, zoom text,"
					+ " name text, address text);";

            static final String DATABASE_CREATE_TABLE_PLACES =
			"create table places (_id integer primary key autoincrement, geometry text,"+
					" name text, address text, viewport text, sw_lat text, sw_lng text, ne_lat text," +
					" ne_lng text, loc_lat text, loc_lng text, lat_center text, lng_center text, zoom text, icon_url text);";




	private static String TAG = "streetAdapter";


	@Override
	public void onCreate(SQLiteDatabase db) {

		// No table references another, so the creation order does not matter.
		db.execSQL(DATABASE_CREATE_TABLE_STREETVIEW);
		db.execSQL(DATABASE_CREATE_TABLE_PLACES);
		db.execSQL(DATABASE_CREATE_TABLE_FAVOURITES);
		db.execSQL(DATABASE_CREATE_TABLE_PLACESJSON);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(TAG, "Upgrading database from version "
				+ oldVersion + " to "
				+ newVersion + "which will destroy all data");
		// IF EXISTS stops the drop from failing for a table that an older version never created.
		db.execSQL("DROP TABLE IF EXISTS streetview");
		db.execSQL("DROP TABLE IF EXISTS places");
		db.execSQL("DROP TABLE IF EXISTS favourites");
		db.execSQL("DROP TABLE IF EXISTS placesjson");

		onCreate(db);
	}

}
