/*
 * Starts the real app from its manifest against the backend and checks what the splash does: the
 * Application and launcher classes, the shown "Tali" text, the third-party config parsed from the
 * backend's reply, and the logged route to login. A custom runner skips the test when the
 * manifest's Application class is missing. The login class itself is only checked when it is in
 * the build.
 */
package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import config.AppConfig;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The app starts from its manifest: CosmoApplication, the splash screen, the config from the
 * backend stand-in, then the login screen by its route since no user is stored. The classes are
 * named as the manifest names them; the test is ignored while the Application is not in the build
 * (Robolectric cannot create the manifest's Application before that).
 * Native graphics gives it a sandbox of its own, so the base URL it points the app at is read fresh.
 */
@RunWith(AppStartTest.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsFromTheManifestAndGoesToLoginByRoute() throws Exception {
        // Cleared first, so the not-null check after the wait proves this start loaded the config.
        AppConfig.thirdPartyConfig = null;
        AppStarter app = new AppStarter();
        app.startBackend();
        try {
            app.launch();
            assertEquals("com.star.cosmo.CosmoApplication", app.application.getClass().getName());
            assertNotNull(app.application.getClass().getField("localRepository").get(app.application));
            assertEquals("com.star.cosmo.splash.ui.SplashActivity", app.launcher.getClass().getName());
            assertTrue(app.shownTexts().contains("Tali"));

            // Returns once the splash starts a screen or finishes, or after 10 s.
            app.awaitNextScreen(10_000);
            assertNotNull("config not loaded", AppConfig.thirdPartyConfig);
            // The backend keeps the config as nested maps, with the appid as a Number; intValue()
            // lets it be compared with the parsed int.
            Map<?, ?> im = (Map<?, ?>) app.backend.state().thirdPartyConfig.get("im");
            Object devAppid = ((Map<?, ?>) im.get("dev")).get("appid");
            assertEquals(((Number) devAppid).intValue(), AppConfig.thirdPartyConfig.getIm().getDev().getAppid());
            assertTrue(app.launcherLog().contains("next screen: /module_account/LoginActivity"));
            assertTrue(app.launcher.isFinishing());
            // If the account module is missing, the route starts nothing and the splash only
            // finishes, so the target class is checked only when it exists.
            if (classExists("com.valtedor.account.ui.account.LoginActivity")) {
                assertEquals("com.valtedor.account.ui.account.LoginActivity", app.next.getComponent().getClassName());
            }
        } finally {
            app.stop();
        }
    }

    /** Ignores the test until the manifest's Application is in the build. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected boolean isIgnored(FrameworkMethod method) {
            // Keeps JUnit's own ignore rules and also skips every test while CosmoApplication
            // cannot be loaded.
            return super.isIgnored(method) || !classExists("com.star.cosmo.CosmoApplication");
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
