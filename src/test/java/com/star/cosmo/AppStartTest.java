package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.star.cosmo.splash.ui.SplashActivity;

import config.AppConfig;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The app starts from its manifest: CosmoApplication, the splash screen, the config from the
 * backend stand-in, then the login screen by its route since no user is stored.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {

    @Test
    public void startsFromTheManifestAndGoesToLoginByRoute() throws Exception {
        AppConfig.thirdPartyConfig = null;
        AppStarter app = new AppStarter();
        app.startBackend();
        try {
            app.launch();
            assertTrue(app.application instanceof CosmoApplication);
            assertNotNull(((CosmoApplication) app.application).localRepository);
            assertTrue(app.launcher instanceof SplashActivity);
            assertTrue(app.shownTexts().contains("Tali"));

            app.awaitNextScreen(10_000);
            assertNotNull("config not loaded", AppConfig.thirdPartyConfig);
            Map<?, ?> im = (Map<?, ?>) app.backend.state().thirdPartyConfig.get("im");
            Object devAppid = ((Map<?, ?>) im.get("dev")).get("appid");
            assertEquals(((Number) devAppid).intValue(), AppConfig.thirdPartyConfig.getIm().getDev().getAppid());
            assertTrue(app.launcherLog().contains("next screen: " + SplashActivity.LOGIN_PATH));
            assertTrue(app.launcher.isFinishing());
            if (classExists("com.valtedor.account.ui.account.LoginActivity")) {
                assertEquals("com.valtedor.account.ui.account.LoginActivity", app.next.getComponent().getClassName());
            }
        } finally {
            app.stop();
        }
    }

    private static boolean classExists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
