package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.web.ui.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import top.hbsfes.tali.R;
import webconfig.H5Routes;

/** The web page the routes open with "url". */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebPageTest {

    private final MainStart start = new MainStart();

    @After
    public void tearDown() throws Exception {
        start.stop();
    }

    @Test
    public void loadsTheAddressItIsGiven() throws Exception {
        start.prepare("13900000051");
        Postcard route = ARouter.getInstance().build("/module_web/WebActivity").withString("url", H5Routes.userAgreementUrl);
        LogisticsCenter.completion(route);
        assertEquals(WebActivity.class, route.getDestination());
        Intent intent = new Intent(start.app, WebActivity.class).putExtras(route.getExtras());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(H5Routes.userAgreementUrl, shadowOf(web).getLastLoadedUrl());
    }
}
