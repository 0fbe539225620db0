/*
 * Shows stored places as a list, newest first, and sends a chosen place back to the map.
 * onCreateView opens a PlacesDB, trims it to the newest 15 rows, and wires the list click, the
 * back button and the banner ad. onResume then builds the adapter and starts loader 0, whose
 * LoaderCur callbacks query PlacesDB off the main thread and swap the cursor into the adapter. The
 * database, adapter, loader manager and activity are static fields shared by every instance and by
 * LoaderCur, so onCreateView must run before onResume.
 */
package com.dorveren.maps.streetview;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HistoryFragment extends Fragment {
	static Activity mActivity;
    ListView mLv;
	static LoaderManager mLoaderManager;
	private static SimpleCursorAdapter mAdapter;
	private static PlacesDB pDb;
	
	public HistoryFragment(){}
		
		
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState){

       mActivity=getActivity();


		// Closes the helper left by an earlier view before replacing it.
		if (pDb != null) pDb.close();
		pDb = new PlacesDB(getActivity());
		pDb.open();
        // Trims the table to its 15 newest rows each time the view is built.
        pDb.deleteOldRows();
		View v = inflater.inflate(R.layout.history_fragment, container, false);

        mLv=(ListView)v.findViewById(R.id.list);



        mLv.setEmptyView(v.findViewById(R.id.empty_text));



        final View lin_shadow = v.findViewById(R.id.bar_shadow);

        final LinearLayout back=(LinearLayout)v.findViewById(R.id.lin_back);


        // Ripple drawables need API 21; older versions get a plain button background and a visible
        // shadow view instead.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            back.setBackgroundResource(R.drawable.ripple_drawable);
        }else {
            back.setBackgroundResource(R.drawable.button_custom);
            lin_shadow.setVisibility(View.VISIBLE);
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getFragmentManager().popBackStack();
            }
        });

        final AdView adView = (AdView) v.findViewById(R.id.adView);



        // Each listed device is served test ads rather than live ones.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("8E0A835016953B1CC44E33FA19D362DC")
                .addTestDevice("A1B45535BD95355B481F6D5E35DE91E4")
                .addTestDevice("733D09096BF1E82277FE03D82F1C8361")
                .addTestDevice("D0D5517E8DABBCD975A43D6839F2A3D4")
                .build();

        adView.loadAd(adRequest);


		
		
		mLv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
			
				// CursorAdapter reports the row's _id column as the item id, so this is the places
				// row key, turned into text for the bound query.
				String _id = Long.toString(id);
			
				Cursor c = pDb.fetchRow(_id);
				
		          MyMapViewFragment.mName = c.getString(c.getColumnIndexOrThrow(pDb.NAME));
		          MyMapViewFragment.mAddress = c.getString(c.getColumnIndexOrThrow(pDb.ADDRESS));
		          MyMapViewFragment.mGeometry = c.getString(c.getColumnIndexOrThrow(pDb.GEOMETRY));
		          MyMapViewFragment.mViewport = c.getString(c.getColumnIndexOrThrow(pDb.VIEWPORT));
		          MyMapViewFragment.mSw_lat = c.getString(c.getColumnIndexOrThrow(pDb.SWLAT));
		          MyMapViewFragment.mSw_lng = c.getString(c.getColumnIndexOrThrow(pDb.SWLNG));
		          MyMapViewFragment.mNe_lat = c.getString(c.getColumnIndexOrThrow(pDb.NELAT));
		          MyMapViewFragment.mNe_lng = c.getString(c.getColumnIndexOrThrow(pDb.NELNG));
		          MyMapViewFragment.mLoc_lat = c.getString(c.getColumnIndexOrThrow(pDb.LOCLAT));
		          MyMapViewFragment.mLoc_lng = c.getString(c.getColumnIndexOrThrow(pDb.LOCLNG));
		          MyMapViewFragment.mLat_center = c.getString(c.getColumnIndexOrThrow(pDb.LATCENTER));
		          MyMapViewFragment.mLng_center = c.getString(c.getColumnIndexOrThrow(pDb.LNGCENTER));
		          MyMapViewFragment.mZoom = c.getString(c.getColumnIndexOrThrow(pDb.ZOOM));
		          MyMapViewFragment.mIcon_url = c.getString(c.getColumnIndexOrThrow(pDb.ICON_URL));
		          c.close();

				FragmentManager fm = getActivity().getFragmentManager();
				// popBackStack is asynchronous, so the count stays fixed during the loop; with 3
				// entries, three pops are queued and the whole stack is cleared.
				for(int i=0; i<fm.getBackStackEntryCount(); ++i) {
					fm.popBackStack();
				}
				// tells the map to show the chosen place once the page has loaded
				MyMapViewFragment.mHistory = true;
			}		
		});
		
		return v;
	}

	
	
	@Override
	public void onResume(){
		super.onResume();
		mLv.setClickable(true);
        // NAME fills t_header and ADDRESS fills t_adress, matched by position in the two arrays.
        String[] from = new String[] { pDb.NAME, pDb.ADDRESS };
        // The adapter starts with no cursor; the loader supplies one through swapCursor.
        mAdapter = new SimpleCursorAdapter(mActivity, R.layout.history_fragment_single_layout, null, from,
                new int[] { R.id.t_header,R.id.t_adress }, 0);
        mLoaderManager = mActivity.getLoaderManager();
        mLv.setAdapter(mAdapter);
        // initLoader alone would reuse earlier results, so reloadHistory restarts the loader to
        // query again on every resume.
        mLoaderManager.initLoader(0, null, new LoaderCur(mActivity, 0));
        reloadHistory();
		
	}
		

  public static class LoaderCur implements LoaderManager.LoaderCallbacks<Cursor> {

	  public  Context mContext;
	  public  int id;

      public LoaderCur(Context context, int id) {
          this.mContext = context;
          this.id = id;

          // Opens a database here when reloadHistory runs before any view has created one.
          if (pDb == null) {
              pDb = new PlacesDB(mActivity);
              pDb.open();
          }
      }

      @Override
      public Loader<Cursor> onCreateLoader(int id, Bundle args) {
          CursorLoader loader = new CursorLoader(mContext) { // loads in a background thread

              @Override
              public Cursor loadInBackground() {
                  // Runs on the loader's worker thread, so the query stays off the main thread.
                  return pDb.fetchAll();
              }
          };

          return loader;
      }

      @Override
      public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
          mAdapter.swapCursor(data);
      }

      @Override
      public void onLoaderReset(Loader<Cursor> loader) {
          // Detaching the cursor on reset keeps the adapter from reading a cursor the loader is
          // releasing.
          mAdapter.swapCursor(null);
      }
  }

    /**
     * Other code can call this statically; it does nothing until onResume has set mLoaderManager.
     */
    public static void reloadHistory() {
        if (mLoaderManager != null) {
            mLoaderManager.restartLoader(0, null, new LoaderCur(mActivity, 0));
        }
    }

}
