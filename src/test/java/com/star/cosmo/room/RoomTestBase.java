/*
 * Gives each room test a started, signed-in app. startApp runs the Backend, prepares MMKV and
 * library globals, launches the manifest's launcher, fills in the login screen with a fixed phone
 * and password, and waits until both the user session and the shared TRTCVoiceRoom report that
 * user. Subclasses then call openRoom or startRoom, which run the home list's navigation and build
 * the RoomCommonActivity from the intent it started, keeping its controller. waitFor is how every
 * step lets main-looper work and backend answers from other threads settle. stop must run after
 * each test, because the shared voice room, RoomConfig's session and the backend outlive one
 * activity.
 */
package com.star.cosmo.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.star.cosmo.home.bean.PartyListBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.mmkv.MMKV;
import com.valtedor.account.ui.account.LoginActivity;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.gift.RoomConfig;
import home.RoomNavigationAction;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.AccountRoutes;
import stubs.backend.Backend;
import stubs.backend.State;
import top.hbsfes.tali.R;
import userdata.UserSession;

/**
 * The voice room from the app's start: the manifest's Application and launcher, the login screen
 * (which signs the user in to the backend and, by its LoginEvent, to the voice room), then the room
 * by the route the home list takes (home.RoomNavigationAction, extra "extraRoomId"); the screens get
 * their view models from the app's DI. Backend and voice room are the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class RoomTestBase {
    static final String PHONE = "13800000003";
    static final String PASSWORD = "Abcd1234";

    /**
     * JUnit makes a new instance per test, so each test has its own Backend object, started in
     * startApp and shut down in stop.
     */
    final Backend backend = new Backend();
    Application application;
    State.User me;
    /**
     * The first backend room whose owner is not me, so tests act as a visitor; it stays null if
     * every room is owned by me.
     */
    State.Room room;
    /**
     * Set by openRoom or startRoom; stop destroys it unless the test already did.
     */
    ActivityController<RoomCommonActivity> controller;
    /** The main screen's intent as the login opened it. */
    Intent mainIntent;

    @Before
    public void startApp() throws Exception {
        // The backend must be listening before the app is pointed at its URL.
        backend.start();
        File dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("top.hbsfes.tali-dataDir").toFile();
        // MMKV is initialized under the sandbox's temporary data directory before anything in the
        // app or this setup touches MMKV, including the flag written two lines down.
        MMKV.initialize(new File(dataDir, "files/mmkv").getAbsolutePath());
        Backend.pointAppAt(backend.url());
        MMKV.mmkvWithID("mmkv.config").putBoolean("mmkv.privacy", true);
        // Clears any session left by an earlier test in the same process, so the launcher's next
        // screen is the login one, as asserted below.
        UserSession.Companion.getInstance().clear();
        // Gives PHONE a known password, then takes that user so its id can be compared after
        // login.
        AccountRoutes.setPassword(backend.state(), PHONE, PASSWORD);
        me = backend.state().userOfPhone(PHONE);
        for (State.Room r : backend.state().rooms.values()) {
            if (r.ownerId != me.id) {
                room = r;
                break;
            }
        }
        application = RuntimeEnvironment.getApplication();
        // what utilcodex's provider of the manifest does at start (Robolectric creates no providers)
        com.blankj.utilcode.util.Utils.init(application);
        // ARouter keeps the Application of the sandbox's first test: point it at this test's one
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        // setAccessible reaches the non-public field; set(null, …) works because the field is
        // static.
        context.setAccessible(true);
        context.set(null, application);
        // Resolves the launcher activity the manifest declares for the package, as a home-screen
        // tap would, then names it on the intent so the built activity receives an explicit
        // intent.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("top.hbsfes.tali");
        ResolveInfo info = application.getPackageManager().resolveActivity(main, 0);
        main.setClassName(application, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<Activity> launcher = (Class<Activity>) Class.forName(info.activityInfo.name);
        // setup() runs create, start and resume; the screen the launcher then starts is only
        // recorded by the shadow application, so it is taken from that queue and built by hand.
        Robolectric.buildActivity(launcher, main).setup();
        Intent next = awaitStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.accountEditText)).setText(PHONE);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(PASSWORD);
        login.findViewById(R.id.loginButton).performClick();
        // Login answers arrive on background threads; the wait holds until both the app session is
        // logged in and the voice room reports this user's id, so no test starts on half a login.
        waitFor(() -> UserSession.Companion.getInstance().isLogin()
                && String.valueOf(me.id).equals(voiceRoom().getLoginUserId()));
        Intent started;
        // Drains every activity the login started, keeping the last; the queue is left empty so
        // later awaitStarted calls see only what the test itself starts.
        while ((started = shadowOf(application).getNextStartedActivity()) != null) {
            mainIntent = started; // the main screen the login opened
        }
    }

    @After
    public void stop() throws Exception {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // Logs out and destroys the shared instance voiceRoom() returns; RoomConfig's session is
        // cleared as well because it hangs off a singleton (INSTANCE) that outlives the test.
        voiceRoom().logout(null);
        TRTCVoiceRoom.destroySharedInstance();
        RoomConfig.INSTANCE.getSession().clear();
        // Shut down last, after the app side has let go of it.
        backend.shutdown();
    }

    /**
     * Always the shared instance for this application, the one the login signed in; memberInRoom
     * makes a separate one.
     */
    TRTCVoiceRoom voiceRoom() {
        return TRTCVoiceRoom.sharedInstance(application);
    }

    /** Another member's own voice room instance (not the app's): signed in as that user, with that nickname if given, in the room. */
    public static TRTCVoiceRoom memberInRoom(String userId, String nickname, int roomId) throws Exception {
        // Reflection with setAccessible reaches the no-argument constructor, giving an instance
        // apart from sharedInstance.
        java.lang.reflect.Constructor<TRTCVoiceRoom> make = TRTCVoiceRoom.class.getDeclaredConstructor();
        make.setAccessible(true);
        TRTCVoiceRoom member = make.newInstance();
        // Login, profile and enter are issued in order with null callbacks, so nothing here waits;
        // callers wait on the app's view of the room instead, as the gift test does on seatList.
        member.login(1400000001, userId, "sig", null);
        if (nickname != null) {
            member.setSelfProfile(nickname, "", null);
        }
        member.enterRoom(roomId, null);
        return member;
    }

    /** Opens the room of this id by the home list's route, and waits until its seats show. */
    RoomBaseFragment2 openRoom(int roomId) {
        // The list item is built from JSON carrying only room_id, the one field set here.
        PartyListBean.Room item = new Gson().fromJson("{\"room_id\":" + roomId + "}", PartyListBean.Room.class);
        // Runs the same navigation a tap on the home list runs; the activity it starts is only
        // queued, so it is taken and built below.
        new RoomNavigationAction(item).invoke(String.valueOf(roomId));
        Intent intent = awaitStarted();
        assertEquals(RoomCommonActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(RoomCommonActivity.class, intent).setup();
        RoomBaseFragment2 fragment = controller.get().getRoomFragment();
        // Returns only once the view model holds both the room info and the seat list.
        waitFor(() -> fragment.getViewModel().roomInfo.getValue() != null
                && fragment.getViewModel().seatList.getValue() != null);
        return fragment;
    }

    private Intent awaitStarted() {
        // The one-element array lets the lambda hand out the intent it dequeued;
        // getNextStartedActivity removes it, so calling it again would miss it.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(application).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    /** Runs the main looper until the condition holds (the backend answers on OkHttp's threads). */
    static void waitFor(BooleanSupplier condition) {
        // Each pass runs the main-looper tasks due now, then sleeps 20 ms so OkHttp's threads can
        // post their answers; the assert fails the test once 30 s of wall-clock time have passed.
        long end = System.currentTimeMillis() + 30_000; // slow when the machine is busy
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever the answer that met the condition posted after it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the room screen of this id by the home list's route, without waiting for the room to load. */
    RoomCommonActivity startRoom(int roomId) {
        // Unlike openRoom it neither checks the started activity's class nor waits for room info,
        // so a test can look at the screen while it loads.
        PartyListBean.Room item = new Gson().fromJson("{\"room_id\":" + roomId + "}", PartyListBean.Room.class);
        new RoomNavigationAction(item).invoke(String.valueOf(roomId));
        controller = Robolectric.buildActivity(RoomCommonActivity.class, awaitStarted()).setup();
        return controller.get();
    }
}
