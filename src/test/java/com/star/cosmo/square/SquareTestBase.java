/*
 * Shared setup for the square tests. Before each test it signs in through AppMain with the
 * identity flag 1 and copies AppMain's backend and user into fields. openSquare() starts the app
 * and keeps the main screen in host, which page() and the tests' nextStarted calls read. page()
 * waits until the chosen feed is shown and has finished loading, and stop() shuts the app after
 * every test.
 */
package com.star.cosmo.square;

import android.content.Intent;

import com.star.cosmo.main.ui.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

import app.square.coroutines.SquareFragment;
import stubs.backend.Backend;
import stubs.backend.State;

/** Signed in as a seeded user against the backend stand-in; the app starts from its manifest to the main screen. */
abstract class SquareTestBase {
    /**
     * JUnit builds a new test instance per test, so each test gets its own AppMain.
     */
    final AppMain app = new AppMain();
    Backend backend;
    State.User me;
    MainActivity host;

    @Before
    public void signIn() throws Exception {
        signInAs("13800000003", 1);
    }

    /**
     * Fields are re-read after every sign-in, so a second sign-in within a test is what backend
     * and me then refer to.
     */
    void signInAs(String phone, int identityVerified) throws Exception {
        app.signIn(phone, identityVerified);
        backend = app.backend;
        me = app.me;
    }

    /** The app from its start, then the main screen's square tab. */
    SquareFragment openSquare() throws Exception {
        host = app.start();
        return app.squareTab();
    }

    /** The square tab's page of that class (0 RecommendFragment, 1 FollowingFragment), once loaded. */
    app.square.coroutines.RecommendFragment page(int index) throws Exception {
        // Opens the square itself when the test has not, so page() can be the first call.
        if (host == null) {
            openSquare();
        }
        // Index 0 picks RecommendFragment and any other index picks FollowingFragment, but only
        // index 1 switches the tab.
        Class<?> cls = index == 0 ? app.square.coroutines.RecommendFragment.class : app.square.coroutines.FollowingFragment.class;
        if (index == 1) {
            app.room.binding.TabsBinding tabs = (app.room.binding.TabsBinding) AppMain.find(host, SquareFragment.class).binding;
            tabs.tabs.selectTab(tabs.tabs.getTabAt(1));
        }
        // A one-element array lets the wait's lambda hand the found fragment back, since it cannot
        // assign a local.
        app.square.coroutines.RecommendFragment[] feed = new app.square.coroutines.RecommendFragment[1];
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : host.getSupportFragmentManager().getFragments()) {
                // The exact class check, not instanceof, keeps the other feed out; the cast below
                // also serves FollowingFragment, so that class is a RecommendFragment.
                if (f.getClass() == cls && f.getView() != null) {
                    feed[0] = (app.square.coroutines.RecommendFragment) f;
                }
            }
            // Ready means the fragment is found, its state layout has left LOADING, and for the
            // recommend feed its banners or their error have arrived.
            return feed[0] != null && ((app.room.binding.StateRefreshBinding) feed[0].binding).stateLayout.getStatus()
                    != com.drake.statelayout.Status.LOADING
                    // the recommend feed's banners come with its first page and go in as a header row:
                    // wait for them, so the rows' positions stay put
                    && (index == 1 || feed[0].getViewModel().bannersData.getValue() != null
                    || feed[0].getViewModel().bannersError.getValue() != null);
        });
        return feed[0];
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    /** The next activity the screen started (the router starts it after its interceptors, off the main thread). */
    static Intent nextStarted(android.app.Activity activity) {
        // getNextStartedActivity removes the intent it returns, so the lambda keeps it in the
        // array instead of calling twice.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Delegates to AppMain so both the square tests and AppMain wait the same way.
     */
    static void waitFor(BooleanSupplier condition) {
        AppMain.waitFor(condition);
    }
}
