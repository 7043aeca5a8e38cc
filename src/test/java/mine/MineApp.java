package mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.mine.ui.MineFragment;
import com.tencent.mmkv.MMKV;
import com.valtedor.account.ui.account.LoginActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.AccountRoutes;
import stubs.backend.Backend;
import stubs.backend.State;
import top.hbsfes.tali.R;
import userdata.UserSession;

/**
 * The app as it starts (test classes load it lazily, @LazyApplication(ON)): the backend stand-in,
 * the base-URL setting, 安娜 signed in, then the manifest's Application and launcher activity; the
 * splash goes on to the main screen by its route, and the screens open as their clicks start them.
 */
final class MineApp {
    static final String PHONE = "13800000001";

    final Backend backend = new Backend();
    Application application;
    MainActivity main;
    final List<ActivityController<?>> screens = new ArrayList<>();

    /** Starts the app signed in as 安娜 and returns the main screen the splash opens. */
    MainActivity start() throws Exception {
        prepare();
        return launch();
    }

    /** The backend up (its state may be set now), the setting written, 安娜's session stored. */
    void prepare() throws Exception {
        startBackend();
        // what the sign-in stores: the token and the user's info
        String token = backend.login(PHONE);
        State.User anna = backend.state().userOfPhone(PHONE);
        UserInfoBean info = new UserInfoBean();
        info.setUser_id(anna.id);
        info.setNick_name(anna.nickname);
        LoginUserInfoBean login = new LoginUserInfoBean();
        login.setToken(token);
        login.setPhone(PHONE);
        login.setUserInfo(info);
        UserSession.Companion.getInstance().saveLoginUserInfo(login);
    }

    private void startBackend() throws Exception {
        // the stand-in keeps its port from one start to the next: the app reads its base URL once a sandbox
        backend.start();
        File dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("top.hbsfes.tali-dataDir").toFile();
        MMKV.initialize(new File(dataDir, "files/mmkv").getAbsolutePath());
        Backend.pointAppAt(backend.url());
    }

    /** Starts the app signed out: 安娜 signs in on the login screen with her password; returns the main screen. */
    MainActivity signIn() throws Exception {
        startBackend();
        UserSession.Companion.getInstance().clear(); // a session left in memory
        AccountRoutes.setPassword(backend.state(), PHONE, "Abcd1234");
        MMKV.mmkvWithID("mmkv.config").putBoolean("mmkv.privacy", true); // consented at an earlier start
        LoginActivity login = splash();
        ((EditText) login.findViewById(R.id.accountEditText)).setText(PHONE);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("Abcd1234");
        login.findViewById(R.id.loginButton).performClick();
        main = next();
        return main;
    }

    /** The manifest's Application and launcher; the splash goes on to the main screen. */
    MainActivity launch() throws Exception {
        main = splash();
        return main;
    }

    /** Opens the manifest's launcher and returns the screen the splash goes on to. */
    private <T extends Activity> T splash() throws InterruptedException {
        application = RuntimeEnvironment.getApplication();
        // what utilcodex's provider of the manifest does at start (Robolectric creates no providers)
        com.blankj.utilcode.util.Utils.init(application);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        ResolveInfo info = application.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(application, info.activityInfo.name);
        open(launch);
        return next();
    }

    /** Selects the mine tab (tab 3) as the user does and returns its page. */
    MineFragment mineTab() {
        main.getBinding().tabLayout.getTabAt(3).select();
        idle();
        return (MineFragment) main.getMineFragment().getValue();
    }

    /** The page of [type] that [screen] shows (the first one made). */
    static <T extends Fragment> T page(FragmentActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Clicks [view] and returns the screen the click starts. */
    <T extends Activity> T click(View view) throws InterruptedException {
        view.performClick();
        return next();
    }

    /** Creates and shows the next screen the app started (waiting for it up to 10 s). */
    @SuppressWarnings("unchecked")
    <T extends Activity> T next() throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(application).getNextStartedActivity()) != null);
        if (started[0] == null) {
            throw new AssertionError("no screen started");
        }
        return (T) open(started[0]);
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            screens.add(controller);
            Activity activity = controller.setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (its clock moving on) until the condition holds or 10 s pass. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000; // slow when the machine is busy
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        idle();
    }

    /** Lets [ms] of the app's clock pass (the screens' clicks drop repeated taps within 500 ms). */
    static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void stop() throws Exception {
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = screens.get(i);
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        UserSession.Companion.getInstance().clear();
        backend.shutdown();
    }
}
