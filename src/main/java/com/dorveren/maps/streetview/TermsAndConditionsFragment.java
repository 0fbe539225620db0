/*
 * Shows a web page inside a fragment: onCreateView inflates the layout, enables JavaScript on its
 * WebView, starts loading a fixed remote page and returns the view.
 */
package com.dorveren.maps.streetview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class TermsAndConditionsFragment extends Fragment {
   
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        // Passing false stops inflate from attaching the view to container, because the fragment's
        // host adds the returned view itself.
        View v = inflater.inflate(R.layout.tos_fragment, container, false);
        WebView wv = (WebView)v.findViewById(R.id.myWebView);
        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        wv.loadUrl("http://maker.example/tos/msp/tos-en.html");
		return v;
	}
}
