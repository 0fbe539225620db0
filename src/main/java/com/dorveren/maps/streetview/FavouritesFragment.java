package com.dorveren.maps.streetview;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Lists saved favourites. The static fields are shared with LoaderCur and reloadFavourites(),
 * which can run without an instance.
 */
public class FavouritesFragment extends Fragment {
	static Activity mActivity;
	private static SimpleCursorAdapter mAdapter;
	static LoaderManager mLoaderManager;
	ListView mLv;
	static FavouritesDB fDb;
	String mName, mAddress, mLat, mLng, mHeading, mPitch, mZoom;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mActivity = getActivity();
		if (fDb != null) fDb.close();
		fDb = new FavouritesDB(getActivity());
		fDb.open();
		// Runs before the list is built, so the list only shows rows left after the trim.
		fDb.deleteOldRows();

		View v = inflater.inflate(R.layout.favourites_fragment, container, false);
		mLv = (ListView)v.findViewById(R.id.list);
		mLv.setEmptyView(v.findViewById(R.id.empty_text));
		mLv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The id is the row's _id, which SimpleCursorAdapter takes from the cursor's _id
				// column.
				String _id = Long.toString(id);
				Cursor c = fDb.fetchRow(_id);
				MyMapViewFragment.mfName = c.getString(c.getColumnIndexOrThrow("name"));
				MyMapViewFragment.mfAddress = c.getString(c.getColumnIndexOrThrow("address"));
				MyMapViewFragment.mfLat = c.getString(c.getColumnIndexOrThrow("lat"));
				MyMapViewFragment.mfLng = c.getString(c.getColumnIndexOrThrow("lng"));
				MyMapViewFragment.mfHeading = c.getString(c.getColumnIndexOrThrow("heading"));
				MyMapViewFragment.mfPitch = c.getString(c.getColumnIndexOrThrow("pitch"));
				MyMapViewFragment.mfZoom = c.getString(c.getColumnIndexOrThrow("zoom"));
				c.close();

				// Getting rid of the backframent to only show map after clicking the row
				FragmentManager fm = getActivity().getFragmentManager();
				// popBackStack() is asynchronous, so the count stays the same during the loop and
				// one pop is queued per entry.
				for(int i = 0; i < fm.getBackStackEntryCount(); ++i) {
					fm.popBackStack();
				}
				// tells the map to open the chosen favourite in Street View once the page has loaded
				MyMapViewFragment.mFavourites = true;
			}				
		});
		return v;
	}

	public void onResume() {
		super.onResume();
		mLv.setClickable(true);
		// fields for our adapter
		String[] from = new String[] {"name", "address" };
		// fields on our UI we bind our data to
		int[] to = new int[] {R.id.t_header, R.id.t_adress };
		// initialize adapter 
		mAdapter = new SimpleCursorAdapter(mActivity, R.layout.favourites_fragment_single_layout , null, from, to, 0);
		//getting reference to LoaderManager
		mLoaderManager = mActivity.getLoaderManager();
		// setting adapter
		mLv.setAdapter(mAdapter);
		// Loader Manager take care of loading data from the database in backgroung using our CursorLoader
		mLoaderManager.initLoader(0, null, new LoaderCur(mActivity, 0)); 
		// initLoader reuses an existing loader's data, so restarting forces a fresh query on every
		// resume.
		reloadFavourites();
	}

	/**
	 * Static so other screens can refresh the list; does nothing until onResume has set
	 * mLoaderManager.
	 */
	public static void reloadFavourites(){
		if(mLoaderManager !=null)
			mLoaderManager.restartLoader(0, null, new LoaderCur(mActivity, 0));       
	}

	/**
	 * Loads all favourites in the background. The constructor opens fDb if it is null, because the
	 * loader's query uses it.
	 */
	public static class LoaderCur implements LoaderManager.LoaderCallbacks<Cursor> {
		public int id;
		public Context mContext;

		public LoaderCur(Context ctx, int id) {
			mContext = ctx;
			this.id = id;
			if(fDb==null){
				fDb = new FavouritesDB(mActivity);
				fDb.open();
			}
		}
		// * Instantiate and return a new Loader for the given ID. 
		@Override
		public Loader<Cursor> onCreateLoader(int loaderID, Bundle bundle) {
			CursorLoader loader = new CursorLoader(mContext) {
				@Override
				public Cursor loadInBackground() {
					
					// takes all rows from database
					return fDb.fetchAll();
				}
			};
			return loader;
		}
        // * Called when a previously created loader has finished its load. 
		@Override
		public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
			// swapCursor does not close the old cursor; the CursorLoader closes cursors it
			// replaces.
			mAdapter.swapCursor(data);
		}
        // * Called when a previously created loader is being reset. 
		@Override
		public void onLoaderReset(Loader<Cursor> loader) {
			mAdapter.swapCursor(null);
		}
	}
}
