/*
 * Starts the app signed in, brings up its main screen, and opens a shared screen through its
 * ARouter route. The test then checks what that screen shows. `open` performs sign-in, start,
 * navigation, a wait for the intent the main screen started, and a full activity setup, in that
 * order. The report test waits for the reasons list to fill before it reads the first entry and
 * the title bar. `stop` ends the app after every test.
 */
package com.star.cosmo.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.common.ui.ReportActivity;
import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.square.AppMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Shared screens the app opens by their routes, from its start (manifest Application, main screen). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SharedScreensTest {
    /**
     * Each test instance gets its own `AppMain`, and `stop` ends it after the test.
     */
    private final AppMain app = new AppMain();

    /** Opens the screen of that route from the main screen of the started app. */
    private <T extends Activity> T open(String path, Class<T> cls) throws Exception {
        MainActivity main = app.signIn("13800000002", 1).start();
        ARouter.getInstance().build(path).navigation(main);
        Intent[] next = new Intent[1];
        // `getNextStartedActivity` consumes the intent, so the lambda saves it in a one-slot array
        // as soon as it is non-null. The wait polls until navigation has recorded the start.
        AppMain.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        // Robolectric only records the started intent. `buildActivity(...).setup()` creates,
        // starts and resumes the screen with that intent, so the route's extras reach it.
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    @Test
    public void reportScreenListsTheReasons() throws Exception {
        ReportActivity report = open("/module_common/ReportActivity", ReportActivity.class);
        // The reasons load asynchronously. Waiting for exactly six entries guarantees that index 0
        // exists before it is read.
        AppMain.waitFor(() -> report.adapter.getData().size() == 6);
        assertEquals("色情低俗", report.adapter.getData().get(0));
        assertEquals("举报", ((kf.CommonActivityReportBinding) report.getBinding()).titleBar.getTitle().toString());
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }
}
