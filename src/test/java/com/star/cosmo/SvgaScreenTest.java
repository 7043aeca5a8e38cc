/*
 * Tests open CommonSvgaActivity through its ARouter route, with the effect URL pointing at a
 * MockWebServer. Each test queues exactly one response. One test serves a small body and expects
 * the animation to start, the screen to finish by itself and the image view's drawable to be
 * cleared. The other serves a 404 and expects the screen to stay open until the image view is
 * tapped. tearDown takes any opened activity through pause, stop and destroy, then shuts the
 * server and MainStart down.
 */
package com.star.cosmo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.common.ui.CommonSvgaActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The full-screen SVGA effect screen, opened by its route (/module_common/SvgaAnimationActivity,
 * "extraSvgaUrl") from the main screen of the started app, over the SVGA player stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SvgaScreenTest {

    private final MainStart start = new MainStart();
    private final MockWebServer cdn = new MockWebServer();
    /**
     * Stays null until open runs, which is why tearDown checks it.
     */
    private ActivityController<CommonSvgaActivity> screen;

    @After
    public void tearDown() throws Exception {
        if (screen != null) {
            // The calls follow the Android lifecycle order; each one returns the controller for
            // the next.
            screen.pause().stop().destroy();
        }
        cdn.shutdown();
        start.stop();
    }

    private CommonSvgaActivity open(String url) throws Exception {
        start.start("13900000096");
        screen = start.open(ARouter.getInstance().build("/module_common/SvgaAnimationActivity").withString("extraSvgaUrl", url),
                CommonSvgaActivity.class).setup();
        return screen.get();
    }

    @Test
    public void theEffectPlaysOnceThenTheScreenCloses() throws Exception {
        cdn.enqueue(new MockResponse().setBody(new Buffer().write(new byte[] {1, 2, 3, 4})));
        CommonSvgaActivity activity = open(cdn.url("/effects/rose.svga").toString());
        MainStart.await(() -> activity.svgaImageView.isAnimating());
        // Checked right after playback starts, so closing has to come from the end of the
        // animation, not from its start.
        assertFalse(activity.isFinishing());
        MainStart.await(activity::isFinishing);
        assertNull(activity.svgaImageView.getDrawable());
    }

    @Test
    public void anEffectThatFailsToLoadStaysUntilATapClosesIt() throws Exception {
        cdn.enqueue(new MockResponse().setResponseCode(404));
        CommonSvgaActivity activity = open(cdn.url("/effects/missing.svga").toString());
        // Waiting for the single request makes sure the 404 was served; the idle call then lets
        // the load failure be handled before the screen is checked.
        MainStart.await(() -> cdn.getRequestCount() == 1);
        MainStart.idle();
        assertFalse(activity.isFinishing());
        activity.svgaImageView.performClick();
        // The tap finishes the screen at once, so no wait is needed here.
        assertTrue(activity.isFinishing());
    }
}
