/*
 * Starts the app and opens WebActivity through its ARouter route, passing the user agreement
 * address as the "url" extra. It then checks that the activity's WebView last loaded exactly that
 * address, read through Robolectric's WebView shadow.
 */
package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.web.ui.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import top.hbsfes.tali.R;
import webconfig.H5Routes;

/** The web page the routes open with "url". */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebPageTest {

    private final MainStart start = new MainStart();

    @After
    public void tearDown() throws Exception {
        // Runs after every test, even a failed one.
        start.stop();
    }

    @Test
    public void loadsTheAddressItIsGiven() throws Exception {
        start.start("13900000051");
        WebActivity page = start.open(ARouter.getInstance().build("/module_web/WebActivity").withString("url", H5Routes.userAgreementUrl),
                WebActivity.class).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The shadow records the URL passed to the WebView without fetching it, so no network is
        // involved.
        assertEquals(H5Routes.userAgreementUrl, shadowOf(web).getLastLoadedUrl());
    }
}
