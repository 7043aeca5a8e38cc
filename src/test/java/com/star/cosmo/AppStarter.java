/*
 * Starts the app under Robolectric for a test, in a required order. startBackend() writes the
 * backend's URL into MMKV, then launch() creates the Application and sets up the manifest's
 * launcher activity, and awaitNextScreen() runs the main looper until the launcher moves on.
 * shownTexts() and launcherLog() read what the launcher showed and logged, and stop() ends the
 * launcher and then the backend.
 */
package com.star.cosmo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import stubs.backend.Backend;

/**
 * Starts the app under Robolectric the way Android does, against the backend stand-in: the test
 * class must load the application lazily (@LazyApplication(ON)) so that the setting that points the
 * app at the backend ("key_url" of the "mmkv.config" store, in the app's files dir) is written
 * before the manifest's Application is created and builds its HTTP stack.
 */
final class AppStarter {

    static final String PACKAGE = "top.hbsfes.tali";

    final Backend backend = new Backend();
    Application application;
    /**
     * Kept so stop() can take the launcher through pause, stop and destroy.
     */
    ActivityController<Activity> controller;
    Activity launcher;
    /**
     * The screen the launcher started, set by awaitNextScreen(); null if it started none.
     */
    Intent next;

    /** Starts the backend and points the app's setting at it; the app is not created yet. */
    void startBackend() throws Exception {
        backend.start();
        // Robolectric gives the app the data dir <temp>/<package>-dataDir; MMKV keeps its stores
        // under files/mmkv of it.
        File dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists(PACKAGE + "-dataDir").toFile();
        MMKV.initialize(new File(dataDir, "files/mmkv").getAbsolutePath());
        // Must come before launch(), since the Application builds its HTTP stack when created.
        Backend.pointAppAt(backend.url());
    }

    /** Creates the Application from the manifest and launches its launcher activity. */
    @SuppressWarnings("unchecked")
    void launch() throws Exception {
        // With lazy loading, this call is what creates the manifest's Application, after the
        // setting above is written.
        application = RuntimeEnvironment.getApplication();
        // what utilcodex's provider of the manifest does at start (Robolectric creates no providers)
        com.blankj.utilcode.util.Utils.init(application);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
        ResolveInfo info = application.getPackageManager().resolveActivity(main, 0);
        // Without a launcher entry there is nothing to start.
        if (info == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        main.setClassName(application, info.activityInfo.name);
        controller = (ActivityController<Activity>) Robolectric.buildActivity(cls, main);
        // setup() runs create, start and resume; the launcher's posted work still waits for the
        // looper.
        launcher = controller.setup().get();
    }

    /**
     * Runs the main looper until the launcher has started its next screen, or has finished (a route
     * whose class is not in the build starts nothing), or the time is up.
     */
    void awaitNextScreen(long timeoutMs) throws InterruptedException {
        // Returns silently on timeout with next still null; callers check next themselves.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            // Runs all work that is due on the main looper, including results posted back from
            // other threads.
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(application).getNextStartedActivity();
            if (next != null || launcher.isFinishing()) {
                return;
            }
            // Gives background threads time before the next round.
            Thread.sleep(20);
        }
    }

    /** The texts the launcher's window shows, in view order. */
    List<String> shownTexts() {
        List<String> texts = new ArrayList<>();
        // Walks the whole window from the decor view down, depth first.
        collect(launcher.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextViews with non-empty text are collected.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** What the launcher logged about its next screen (the route it took). */
    List<String> launcherLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Keeps only the lines logged under the tag "SplashActivity", in log order.
            if ("SplashActivity".equals(item.tag)) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    void stop() throws Exception {
        // The backend is shut down even if tearing down the launcher throws; controller is null
        // when launch() never ran.
        try {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
        } finally {
            backend.shutdown();
        }
    }
}
