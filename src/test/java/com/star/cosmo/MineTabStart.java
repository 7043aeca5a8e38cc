package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.mine.ui.MineFragment;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;
import stubs.backend.State;
import top.hbsfes.tali.databinding.MineFragmentMineBinding;
import userdata.UserSession;

/**
 * Starts the app from its manifest for a signed-in user and goes on as the user does: splash, the
 * main screen by its route, the mine tab, then one of the tab's entries (wallet, decoration store,
 * backpack) by its route. Test classes using it need @LazyApplication(LazyApplication.LazyLoad.ON).
 * The app reads its base URL once per sandbox (webconfig.ServerUrl); the backend stand-in takes the
 * port of the start before, so each test has a backend of its own at that address.
 */
public final class MineTabStart {

    private static int users;

    public final Backend backend = new Backend();
    public Application app;
    public MainActivity main;
    public MineFragment mine;
    public State.User user;

    /** Signs a new user in (stored session), starts the app and opens the mine tab. */
    public MineTabStart start() throws Exception {
        String phone = String.format("1370000%04d", ++users);
        backend.start();
        File dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists(AppStarter.PACKAGE + "-dataDir").toFile();
        MMKV.initialize(new File(dataDir, "files/mmkv").getAbsolutePath());
        Backend.pointAppAt(backend.url());
        String token = backend.login(phone);
        user = backend.state().userOfToken(token);
        UserInfoBean info = new UserInfoBean();
        info.setUser_id(user.id);
        info.setNick_name(user.nickname);
        LoginUserInfoBean login = new LoginUserInfoBean();
        login.setToken(token);
        login.setPhone(phone);
        login.setUserInfo(info);
        UserSession.Companion.getInstance().saveLoginUserInfo(login);

        app = RuntimeEnvironment.getApplication();
        // what utilcodex's provider of the manifest does at start (Robolectric creates no providers)
        com.blankj.utilcode.util.Utils.init(app);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(AppStarter.PACKAGE);
        ResolveInfo resolved = app.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(app, resolved.activityInfo.name);
        Robolectric.buildActivity(Class.forName(resolved.activityInfo.name).asSubclass(Activity.class), launch).setup();
        // ARouter inits once per process and keeps its first application; a sandbox holds the
        // statics of earlier tests' applications, so routes without a context start from this one.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        main = (MainActivity) open(MainActivity.class);
        main.getBinding().tabLayout.getTabAt(3).select();
        idle(0);
        mine = (MineFragment) main.getMineFragment().getValue();
        await(() -> mine.getView() != null);
        return this;
    }

    /** Taps an entry of the mine tab and starts the screen its route opened. */
    public Activity tap(java.util.function.Function<MineFragmentMineBinding, View> entry, Class<? extends Activity> screen)
            throws Exception {
        idle(600);
        entry.apply(mine.getMBinding()).performClick();
        return open(screen);
    }

    /** Starts the screen the last one started, once it has (the app's answers come on OkHttp threads). */
    public Activity open(Class<? extends Activity> screen) throws Exception {
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(0);
        return activity;
    }

    public void stop() throws Exception {
        UserSession.Companion.getInstance().clear();
        backend.shutdown();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds or 10 s pass. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(20);
            Thread.sleep(20);
        }
    }
}
