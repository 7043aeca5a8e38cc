package com.star.cosmo.mine.ui.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.main.ui.MainActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.Backend;
import stubs.backend.State;
import top.hbsfes.tali.R;
import userdata.UserSession;

/**
 * Starts the app as Android does, for a user signed in earlier, against the backend stand-in: the
 * manifest's Application and launcher (the splash goes on to the main screen by its route), then
 * the Mine tab's guild entry; each further screen is the one the last screen started. The test
 * class loads the application lazily (@LazyApplication(ON)), so the stored session and the base-URL
 * setting are there before the Application builds its HTTP stack.
 */
final class GuildApp {
    static final String ANNA = "13800000001";
    static final String BO = "13800000002";
    static final String CHEN = "13800000003";

    final Backend backend = new Backend();
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    Application app;

    /** Starts the app for [phone] and opens the guild square from the Mine tab. */
    GuildSqaureActivity openSquare(String phone) throws Exception {
        backend.start();
        File dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("top.hbsfes.tali-dataDir").toFile();
        MMKV.initialize(new File(dataDir, "files/mmkv").getAbsolutePath());
        Backend.pointAppAt(backend.url());
        State.User user = backend.state().userOfPhone(phone);
        UserInfoBean info = new UserInfoBean();
        info.setUser_id(user.id);
        info.setNick_name(user.nickname);
        info.setUser_number(String.valueOf(user.number));
        LoginUserInfoBean login = new LoginUserInfoBean();
        login.setToken(backend.login(phone));
        login.setPhone(phone);
        login.setUserInfo(info);
        UserSession.Companion.getInstance().saveLoginUserInfo(login);

        app = RuntimeEnvironment.getApplication();
        // what utilcodex's provider of the manifest does at start (Robolectric creates no providers)
        com.blankj.utilcode.util.Utils.init(app);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo resolved = app.getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(app, resolved.activityInfo.name);
        start(launcher);
        MainActivity main = next(MainActivity.class);
        TabLayout tabs = main.binding.tabLayout;
        tabs.getTabAt(3).select();
        idle();
        View mine = main.getMineFragment().getValue().requireView();
        mine.findViewById(R.id.guildItem).performClick();
        GuildSqaureActivity square = next(GuildSqaureActivity.class);
        await(() -> !square.guilds.isEmpty() && square.myGuild.getValue() != null);
        return square;
    }

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        controllers.add(controller);
        controller.setup();
        idle();
        return controller.get();
    }

    /** The screen the last screen started, brought up. */
    <T extends Activity> T next(Class<T> type) throws Exception {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return type.cast(start(started[0]));
    }

    /** Runs the main looper until [done] holds (the requests answer on OkHttp's threads) or 10 s pass. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void stop() throws Exception {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = controllers.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        UserSession.Companion.getInstance().clear();
        backend.shutdown();
    }
}
