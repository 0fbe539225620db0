/*
 * Base for the Robolectric tests: it starts MainActivity as the launcher would and holds AsyncTask
 * work in a paused executor. It also lets tests click views, call the page's JavaScript bridge and
 * fake the end of a page load. Queued work never runs on its own, so every helper that can post
 * work ends with idle.
 */
package com.dorveren.maps.streetview;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app as its launcher does and drives it as a user and the map page would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    PausedExecutorService background;

    /**
     * Runs before each test, so every AsyncTask the app starts waits in background until idle
     * calls runAll.
     */
    @Before
    public void runLoadersOnDemand() {
        background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs what the main looper holds, then the loaders that it started, then their results. */
    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        background.runAll();
        // Idled again because finished loaders post their results back to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    MyMapViewFragment.WebAppInterface page() {
        return (MyMapViewFragment.WebAppInterface) shadowOf(MyMapViewFragment.wv).getJavascriptInterface("Android");
    }

    /** The page has finished loading: returns what the app sent to it then. */
    String pageFinished() {
        WebView wv = MyMapViewFragment.wv;
        // Hands the client the URL last loaded, then returns whatever the client loaded in reply,
        // such as a javascript: call; if it loads nothing, the page's own URL comes back.
        shadowOf(wv).getWebViewClient().onPageFinished(wv, shadowOf(wv).getLastLoadedUrl());
        return shadowOf(wv).getLastLoadedUrl();
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
