/*
 * Runs the app for inspection instead of asserting anything. It starts the backend, launches the
 * app, then prints the Application and launcher class names, the visible texts and a screenshot
 * path. After waiting for the launcher to move on, it prints the loaded config, the texts again,
 * the launcher's log and the next screen. The finally block stops everything even if a step
 * throws.
 */
package com.star.cosmo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Starts the app (README: mvn -q -B test -Dtest=StartApp): the backend stand-in on loopback, then
 * the manifest's Application and launcher activity under Robolectric. Prints what the first screen
 * shows and where it goes on to, and saves a screenshot to app/target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppStarter app = new AppStarter();
        app.startBackend();
        System.out.println("backend stand-in at " + app.backend.url());
        try {
            app.launch();
            System.out.println("application: " + app.application.getClass().getName());
            System.out.println("first screen: " + app.launcher.getClass().getName());
            System.out.println("it shows: " + app.shownTexts());
            System.out.println("screenshot: " + screenshot(app.launcher.getWindow().getDecorView()));
            // The texts are printed a second time after this wait, so the output shows the state
            // before and after the launcher moves on.
            app.awaitNextScreen(10_000);
            System.out.println("config loaded: " + config.AppConfig.thirdPartyConfig);
            System.out.println("it shows now: " + app.shownTexts());
            System.out.println("launcher says: " + app.launcherLog());
            // app.next stays null when no screen was started, and this case is reported instead of
            // being dereferenced.
            System.out.println("next screen: " + (app.next == null ? "none started"
                    : app.next.getComponent().getClassName()));
        } finally {
            app.stop();
        }
    }

    private static String screenshot(View root) throws Exception {
        // Before layout the decor view can measure zero, and Bitmap.createBitmap rejects zero
        // sizes, so a 1080 by 1920 fallback is used.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory that the test runs in.
        File file = new File(System.getProperty("user.dir"), "target/start-screen.png");
        // Creates target if it does not exist yet; the boolean result is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
