/*
 * Drives a signed-in start of the whole app for Robolectric tests, then hands further screens to
 * the caller. prepare starts the backend through the shared AppStarter and saves a session for the
 * phone's user. launch then creates the app, points ARouter at it, waits for the splash to start
 * its next screen and builds MainActivity from that intent. open, next and fragment reach further
 * screens from there, while await and idle pump the main looper between steps. stop must run after
 * every test, because the session and the voice room are process-wide.
 */
package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.main.ui.MainActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.Backend;
import stubs.backend.State;
import userdata.UserSession;

/**
 * Starts the app from its manifest for a signed-in user against the backend stand-in: the user's
 * session is stored, then the launcher (splash) goes on by its route to the main screen, which is
 * started with the intent it sent. The screens get their view models from the app's own DI. Test
 * classes using it need @LazyApplication(LazyApplication.LazyLoad.ON).
 */
final class MainStart {

    final AppStarter starter = new AppStarter();
    /**
     * The backend is the starter's own, so login and state calls act on the same server the app
     * talks to.
     */
    final Backend backend = starter.backend;
    Application app;
    ActivityController<MainActivity> controller;
    MainActivity main;
    /**
     * The backend's own record for the signed-in user; tests read fields such as follows after a
     * request to see what the server stored.
     */
    State.User user;
    String token;

    /**
     * prepare followed at once by launch. Tests that must seed backend state in between call the
     * two separately, as the gift-wall test does.
     */
    MainActivity start(String phone) throws Exception {
        prepare(phone);
        return launch();
    }

    /** Backend up and the app pointed at it, [phone]'s session stored; the app is not created yet. */
    void prepare(String phone) throws Exception {
        starter.startBackend();
        // The ticker of an earlier test's screen is gone.
        globalmsg.GlobalMessageManager.Companion.getInstance().onMessage = null;
        // login returns the token, and userOfPhone then gives the record for the same phone.
        token = backend.login(phone);
        user = backend.state().userOfPhone(phone);
        UserInfoBean info = new UserInfoBean();
        info.setUser_id(user.id);
        info.setNick_name(user.nickname);
        LoginUserInfoBean login = new LoginUserInfoBean();
        login.setToken(token);
        login.setPhone(phone);
        // The user signature is "sig-" plus the user id, for example "sig-7" for id 7; the room
        // tests build it the same way.
        login.setUserSig("sig-" + user.id);
        login.setUserInfo(info);
        UserSession.Companion.getInstance().saveLoginUserInfo(login);
    }

    /** Launches the app: the splash screen, then the main screen it routes to. */
    MainActivity launch() throws Exception {
        starter.launch();
        app = starter.application;
        // ARouter is set up once a process: it keeps the first test's application otherwise.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // The field is static, so null is passed as the receiver.
        context.set(null, app);
        // Waits up to 10,000 ms for the splash to start its next screen; the assertion below then
        // requires that screen to be MainActivity.
        starter.awaitNextScreen(10_000);
        assertEquals(MainActivity.class.getName(), starter.next.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, starter.next);
        main = controller.setup().get();
        // Runs the tasks the main screen posted during setup before the screen is returned.
        idle();
        return main;
    }

    /** The screen a route opens, started the way ARouter starts it, with the extras the caller gave. */
    <T extends Activity> ActivityController<T> open(Postcard route, Class<T> expected) {
        // completion fills in the postcard's destination class from the route table, so the
        // assertion checks that the path maps to the expected screen.
        LogisticsCenter.completion(route);
        assertEquals(expected, route.getDestination());
        Intent intent = new Intent(app, expected).putExtras(route.getExtras());
        // The controller is returned unstarted, so the caller decides how far to drive its
        // lifecycle.
        return Robolectric.buildActivity(expected, intent);
    }

    /** The screen that [path] opens, with no extras. */
    <T extends Activity> T open(String path, Class<T> expected) {
        return open(ARouter.getInstance().build(path), expected).setup().get();
    }

    /** The screen the app started last, started with the intent it was given. */
    <T extends Activity> T next(Class<T> expected) {
        // Idling first lets a click's posted work run, so the started activity is recorded before
        // it is read.
        idle();
        // getNextStartedActivity removes the intent it returns, so each call consumes one start.
        // If nothing was started, getComponent below fails on null.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The main screen's fragment of a type, once added. */
    <T extends Fragment> T fragment(Class<T> type) {
        // Returns the first attached fragment of the type, or null when none has been added yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Runs the main looper until [done] holds (requests answer on OkHttp's threads) or 10 s pass. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is in real time. Each round gives the main looper 20 ms of its own clock,
        // then sleeps 20 ms for real, so replies from OkHttp's threads can arrive and their
        // callbacks run.
        long end = System.currentTimeMillis() + 30_000; // slow when the machine is busy
        while (System.currentTimeMillis() < end) {
            // the looper's clock moves on with the wait (the follow requests wait 300 ms first)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void stop() throws Exception {
        // The finally block runs starter.stop even when destroying the screen or logging out
        // throws, so the next test can start its own backend.
        try {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            UserSession.Companion.getInstance().clear();
            // the start signed the stored session in to the voice room: the next test starts signed out
            if (app != null) {
                com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom.sharedInstance(app).logout(null);
            }
            // This runs even when no app was created, so the next test always gets a new shared
            // instance.
            com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom.destroySharedInstance();
        } finally {
            starter.stop();
        }
    }
}
