/*
 * Brings tests straight to the app's main screen. signIn starts the Backend once and saves a
 * session for a phone's user in UserSession, so start's launcher routes to MainActivity rather
 * than login; start can run again after another signIn, destroying the earlier main screen first.
 * tab, squareTab and interactions switch tabs and wait until the page has a view and, for
 * interaction lists, a finished load. Call signIn before start, and stop after each test; stop
 * always shuts the backend down.
 */
package com.star.cosmo.square;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.main.ui.MainActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.square.coroutines.SquareFragment;
import com.drake.statelayout.Status;
import com.star.cosmo.message.ui.MessageFragment;
import com.star.cosmo.message.ui.interaction.InteractionFragment;
import databinding.FragmentInteractionBinding;
import stubs.backend.Backend;
import stubs.backend.State;
import userdata.UserSession;

/**
 * Starts the app as Android does (test classes need @LazyApplication(ON)): the backend stand-in, a
 * signed-in user stored, the manifest's Application and launcher, which routes to the main screen;
 * the main screen is then started from the intent the launcher sent.
 */
public final class AppMain {
    public final Backend backend = new Backend();
    public State.User me;
    public String token;
    public Application application;
    public MainActivity main;
    private ActivityController<?> launcher;
    /**
     * Guards the one-time backend and MMKV setup across repeated signIn calls.
     */
    private boolean started;
    /**
     * Kept so start and stop can destroy the main screen.
     */
    private ActivityController<MainActivity> mainController;

    /** Starts the backend and stores the user of that phone as signed in; the app is not created yet. */
    public AppMain signIn(String phone, int identityVerified) throws Exception {
        if (!started) {
            backend.start();
            started = true;
            File dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("top.hbsfes.tali-dataDir").toFile();
            MMKV.initialize(new File(dataDir, "files/mmkv").getAbsolutePath());
            Backend.pointAppAt(backend.url());
        }
        // Each call logs the phone in on the backend and takes the user by the returned token.
        token = backend.login(phone);
        me = backend.state().userOfToken(token);
        // The session holds only the token, id, nickname and verification state given, and is
        // saved before start so the app finds it at launch.
        LoginUserInfoBean login = new LoginUserInfoBean();
        login.setToken(token);
        UserInfoBean info = new UserInfoBean();
        info.setUser_id(me.id);
        info.setNick_name(me.nickname);
        info.setIdentity_verified(identityVerified);
        login.setUserInfo(info);
        UserSession.Companion.getInstance().saveLoginUserInfo(login);
        return this;
    }

    /** Creates the manifest's Application, runs its launcher and starts the screen it goes to (the main screen). */
    @SuppressWarnings("unchecked")
    public MainActivity start() throws Exception {
        if (mainController != null) {
            // started again (as another user): the earlier main screen goes
            mainController.pause().stop().destroy();
        }
        application = RuntimeEnvironment.getApplication();
        // what utilcodex's provider of the manifest does at start (Robolectric creates no providers)
        com.blankj.utilcode.util.Utils.init(application);
        // ARouter is set up once a process: it keeps the first test's application otherwise.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, application);
        // The package comes from the application here rather than a fixed name.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.getPackageName());
        ResolveInfo info = application.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(application, info.activityInfo.name);
        launcher = Robolectric.buildActivity((Class<Activity>) Class.forName(info.activityInfo.name), intent).setup();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(application).getNextStartedActivity()) != null);
        // Fails with the actual class name as message if the launcher went anywhere else, such as
        // login when no session was saved.
        assertTrue(next[0].getComponent().getClassName(), next[0].getComponent().getClassName().equals(MainActivity.class.getName()));
        mainController = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        main = mainController.get();
        // the main screen's own start-up answers (first-charge packs, bind-channel pop-up) open their
        // dialogs when they come: wait for them, so a later dialog of the test is the latest one (a
        // session the backend refuses gets no answer that opens one)
        LoginUserInfoBean session = UserSession.Companion.getInstance().getLoginUserInfo();
        // A null session or a token the backend does not know skips the wait.
        if (session != null && backend.state().userOfToken(session.getToken()) != null) {
            waitFor(() -> main.getViewModel().getFirstCharge().getValue() != null
                    && main.getViewModel().getChannelPop().getValue() != null);
        }
        return main;
    }

    /** Taps the main screen's tab at that index (1 square, 2 messages) and returns the page it shows. */
    public Fragment tab(int index) {
        main.getBinding().tabLayout.getTabAt(index).select();
        // Index 1 gives the square page; any other index gives the messages page.
        Fragment page = (Fragment) (index == 1 ? main.getSquareFragment() : main.getMessageFragment()).getValue();
        waitFor(() -> page.getView() != null);
        return page;
    }

    /** The messages tab's interaction list on its page at that index (0 likes, 1 follows), once it has its answer. */
    public InteractionFragment interactions(int index) {
        MessageFragment tab = (MessageFragment) tab(2);
        tab.binding.tabLayout.getTabAt(index).select();
        InteractionFragment[] found = new InteractionFragment[1];
        // Each pass looks for the interaction fragment whose type matches INTERACTION_TYPES at
        // this index, has a view and is no longer LOADING; the last match in the manager's list
        // wins.
        waitFor(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof InteractionFragment && ((InteractionFragment) f).type == MessageFragment.Companion.getINTERACTION_TYPES()[index]
                        && f.getView() != null && ((FragmentInteractionBinding) ((InteractionFragment) f).binding).stateLayout.getStatus() != Status.LOADING) {
                    found[0] = (InteractionFragment) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Same as tab(1), typed as SquareFragment.
     */
    public SquareFragment squareTab() {
        main.getBinding().tabLayout.getTabAt(1).select();
        SquareFragment square = (SquareFragment) main.getSquareFragment().getValue();
        waitFor(() -> square.getView() != null);
        return square;
    }

    /** The first fragment of that class the activity holds. */
    public static <T> T find(FragmentActivity activity, Class<T> cls) {
        // Only the activity's own manager is searched, not child managers; null when nothing
        // matches.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    public void stop() throws Exception {
        // finally makes the backend shut down even if destroying the screen throws.
        try {
            if (mainController != null) {
                mainController.pause().stop().destroy();
            }
        } finally {
            backend.shutdown();
        }
    }

    /** Runs the main looper until the condition holds (the backend answers on OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000; // slow when the machine is busy
        while (!condition.getAsBoolean()) {
            // Unlike RoomTestBase.waitFor, each pass also advances the looper clock by 100 ms so
            // delayed posts run while waiting; the 30 s deadline is still wall-clock time.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
