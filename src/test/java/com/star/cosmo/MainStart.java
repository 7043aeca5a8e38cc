package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.main.ui.MainActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import stubs.backend.State;
import userdata.UserSession;

/**
 * Starts the app the way a returning user does: a signed-in user is stored, the splash screen goes on
 * to the main screen by its route, and the main screen is started from the splash screen's intent.
 */
final class MainStart {

    final AppStarter app = new AppStarter();
    MainActivity main;
    State.User user;

    /** Backend up, [phone]'s session stored, splash launched, main screen created and shown. */
    MainActivity start(String phone) throws Exception {
        prepare(phone);
        return launch();
    }

    /** Backend up and [phone]'s session stored; the app is not started yet. */
    void prepare(String phone) throws Exception {
        app.startBackend();
        String token = app.backend.login(phone);
        user = app.backend.state().userOfPhone(phone);
        UserInfoBean info = new UserInfoBean();
        info.setUser_id(user.id);
        info.setNick_name(user.nickname);
        LoginUserInfoBean login = new LoginUserInfoBean();
        login.setToken(token);
        login.setPhone(phone);
        login.setUserInfo(info);
        UserSession.Companion.getInstance().saveLoginUserInfo(login);
    }

    /** The app from its launcher to the main screen. */
    MainActivity launch() throws Exception {
        app.launch();
        app.awaitNextScreen(10_000);
        assertNotNull("the splash screen started nothing", app.next);
        assertEquals(MainActivity.class.getName(), app.next.getComponent().getClassName());
        main = Robolectric.buildActivity(MainActivity.class, app.next).setup().get();
        idle();
        return main;
    }

    /** Runs the main looper until [done] holds (requests answer on OkHttp's threads) or 10 s pass. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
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
        UserSession.Companion.getInstance().clear();
        app.stop();
    }
}
