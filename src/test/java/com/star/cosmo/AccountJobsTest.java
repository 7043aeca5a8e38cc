/*
 * Runs the account screens end to end against a local backend. Each test first starts the backend,
 * points the app's MMKV setting at it and gives PHONE a password, all before the lazily loaded
 * Application exists. launch() then runs the splash until it starts a screen, and the helpers
 * build each started Intent into a live Activity. Taps, typing and waits all go through the main
 * looper: click() spaces taps out, settle() runs posted work, and waitFor() polls for results that
 * arrive from the backend on other threads. next() consumes started screens and peek() only looks,
 * so tests must drain what they do not use.
 */
package com.star.cosmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.account.databinding.LoginBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.valtedor.account.ui.account.LoginActivity;

import ext.ViewExtensions;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.AccountRoutes;
import stubs.backend.Backend;
import top.hbsfes.tali.R;
import userdata.UserSession;

/**
 * The account jobs from the app's start (splash, then the login screen by its route) against the
 * backend stand-in: sign-in with the password and with an SMS code behind the privacy consent, the
 * SMS identity check, changing the mobile, setting the login password and deleting the account;
 * with the mistakes the screens check (a short code, passwords that differ, a wrong password).
 * The tests share a sandbox, where the app reads its base URL once (the backend keeps its port from
 * one start to the next) and keeps its session: the session left by the last test is cleared.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountJobsTest {
    /**
     * The account that has a login password on the backend; the identity check shows it masked as
     * "138*****001" (first three digits, five stars, last three).
     */
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "Abcd1234";
    /**
     * Package prefix of the account module's screens, used to name the SMS verification screen's
     * class.
     */
    private static final String ACCOUNT = "com.valtedor.account.ui.account.";
    /**
     * JUnit makes a new test object for each test method, so every test gets its own App and a
     * fresh Backend.
     */
    private final App app = new App();

    @Before
    public void start() throws Exception {
        // Must run before launch(): the app's base URL is set here, ahead of the Application that
        // reads it.
        app.startBackend();
        // Gives PHONE the password PASSWORD in the backend's state, so password login and the jobs
        // after signIn() start from a known account.
        AccountRoutes.setPassword(app.backend.state(), PHONE, PASSWORD);
    }

    @After
    public void stop() throws Exception {
        // Runs after every test, so the next test can start its own Backend.
        app.backend.shutdown();
    }

    /**
     * The app under Robolectric against the backend stand-in: the setting that points the app at
     * the backend is written before the (lazily made) Application builds its HTTP stack.
     */
    private static final class App {
        final Backend backend = new Backend();
        /**
         * Set by launch(); open(), next() and peek() all read started screens from it, so they
         * need launch() to have run first.
         */
        Application application;
        /**
         * The first screen the splash started, or null if it started none within the wait.
         */
        Intent next;

        void startBackend() throws Exception {
            backend.start();
            // Robolectric's data dir for the package; MMKV keeps its stores under files/mmkv of
            // it, which is where the app will read them.
            File dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("top.hbsfes.tali-dataDir").toFile();
            MMKV.initialize(new File(dataDir, "files/mmkv").getAbsolutePath());
            Backend.pointAppAt(backend.url());
            // Leaves isLogin() false at the start of each test, so the login waits below cannot
            // pass on an older session.
            UserSession.Companion.getInstance().clear();
        }

        /** Launches the manifest's launcher activity and waits for the screen it starts next. */
        @SuppressWarnings("unchecked")
        void launch() throws Exception {
            application = RuntimeEnvironment.getApplication();
            // what utilcodex's provider of the manifest does at start (Robolectric creates no providers)
            com.blankj.utilcode.util.Utils.init(application);
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("top.hbsfes.tali");
            // Finds the manifest's launcher activity by the MAIN/LAUNCHER intent limited to the
            // app's package.
            ResolveInfo info = application.getPackageManager().resolveActivity(main, 0);
            main.setClassName(application, info.activityInfo.name);
            // setup() takes the launcher through create, start and resume before the loop below.
            Activity launcher = Robolectric.buildActivity((Class<Activity>) Class.forName(info.activityInfo.name), main).setup().get();
            long end = System.currentTimeMillis() + 30_000; // slow when the machine is busy
            // Stops at the first started screen, when the launcher finishes without one, or after
            // 30 s. Each round runs the main looper's due work, then sleeps 20 ms so background
            // work such as the config request can finish.
            while (next == null && !launcher.isFinishing() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                next = shadowOf(application).getNextStartedActivity();
                Thread.sleep(20);
            }
            // Reads once more, in case a start was recorded after the last round's read.
            if (next == null) {
                next = shadowOf(application).getNextStartedActivity();
            }
        }
    }

    @Test
    public void loginIsRefusedUntilPrivacyIsAcceptedThenOpensMain() throws Exception {
        LoginActivity login = startAtLogin();
        type(login, R.id.accountEditText, PHONE);
        type(login, R.id.passwordEditText, PASSWORD);
        click(login, R.id.loginButton);
        assertEquals("请先设置隐私协议！", ShadowToast.getTextOfLatestToast());

        choosePrivacy(DialogInterface.BUTTON_POSITIVE);
        assertTrue(login.privacyAccepted);
        // Consent is kept in the "mmkv.config" store under "mmkv.privacy"; this is the same flag
        // startAtLoginAgreed() writes ahead of time.
        assertTrue(MMKV.mmkvWithID("mmkv.config").getBoolean("mmkv.privacy", false));
        click(login, R.id.loginButton);
        // Sign-in goes to the backend off the main thread, so the session is polled instead of
        // checked once.
        waitFor(() -> UserSession.Companion.getInstance().isLogin());
        assertEquals(PHONE, UserSession.Companion.getInstance().getLoginUserInfo().getPhone());
        assertTrue(login.isFinishing());
        assertEquals("com.star.cosmo.main.ui.MainActivity", next().getComponent().getClassName());
    }

    @Test
    public void noSmsCodeIsSentBeforePrivacyIsAccepted() throws Exception {
        LoginActivity login = startAtLogin();
        click(login, R.id.rightTabText);
        View page = page(login, 1);
        ((EditText) page.findViewById(R.id.accountEditText)).setText("13800000002");
        page.findViewById(R.id.sendCodeText).performClick();
        assertEquals("请先设置隐私协议！", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertNull(app.backend.lastSmsCode("13800000002"));
    }

    @Test
    public void declinedPrivacyClosesLogin() throws Exception {
        LoginActivity login = startAtLogin();
        choosePrivacy(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsLoginOnTheRightTab() throws Exception {
        LoginActivity login = startAtLoginAgreed();
        click(login, R.id.rightTabText);
        View page = page(login, 1);
        ((EditText) page.findViewById(R.id.accountEditText)).setText("13800000002");
        page.findViewById(R.id.sendCodeText).performClick();
        waitFor(() -> app.backend.lastSmsCode("13800000002") != null);
        ((EditText) page.findViewById(R.id.passwordEditText)).setText(app.backend.lastSmsCode("13800000002"));
        page.findViewById(R.id.loginButton).performClick();
        waitFor(() -> UserSession.Companion.getInstance().isLogin());
        assertEquals("13800000002", UserSession.Companion.getInstance().getLoginUserInfo().getPhone());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginActivity login = startAtLoginAgreed();
        type(login, R.id.accountEditText, PHONE);
        type(login, R.id.passwordEditText, "Wrong1234");
        click(login, R.id.loginButton);
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.Companion.getInstance().isLogin());
    }

    @Test
    public void smsIdentityCheckRefusesAShortCodeThenPasses() throws Exception {
        signIn();
        Activity landing = open("/module_account/SecurityVerificationActivity");
        assertEquals("138*****001", ((TextView) landing.findViewById(R.id.mobile)).getText().toString());
        click(landing, R.id.confirm);
        Activity check = started();
        assertEquals(ACCOUNT + "SmsVerificationActivity", check.getClass().getName());
        assertEquals("安全认证", ((androidx.appcompat.widget.Toolbar) check.findViewById(R.id.toolbar)).getTitle().toString());
        click(check, R.id.sendSmsCodePanel);
        waitFor(() -> app.backend.lastSmsCode(PHONE) != null);
        // On this screen the code field has the id mobile, and the confirm button has the id
        // comfirm.
        type(check, R.id.mobile, "12345");
        click(check, R.id.comfirm);
        assertEquals("验证码必须为6位", ShadowToast.getTextOfLatestToast());

        type(check, R.id.mobile, app.backend.lastSmsCode(PHONE));
        click(check, R.id.comfirm);
        waitFor(() -> "安全认证成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(check.isFinishing());
        assertTrue(landing.isFinishing());
    }

    @Test
    public void changeMobileThenBindTheNewNumber() throws Exception {
        signIn();
        Activity change = open("/module_account/ChangeMobileActivity");
        assertEquals(PHONE, ((TextView) change.findViewById(R.id.mobileLabel)).getText().toString());
        click(change, R.id.sendSmsCodePanel);
        waitFor(() -> !change.findViewById(R.id.sendSmsCodePanel).isEnabled());
        type(change, R.id.mobile, app.backend.lastSmsCode(PHONE));
        click(change, R.id.comfirm);
        // Confirming is checked by the backend, so the test waits until a screen has been started
        // before building it.
        waitFor(() -> peek() != null);
        Activity bind = started();

        type(bind, R.id.inputMobile, "13900000009");
        click(bind, R.id.sendSmsCodePanel);
        waitFor(() -> app.backend.lastSmsCode("13900000009") != null);
        type(bind, R.id.mobile, app.backend.lastSmsCode("13900000009"));
        click(bind, R.id.comfirm);
        waitFor(() -> "绑定新手机号成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bind.isFinishing());
        assertEquals(PASSWORD, AccountRoutes.password(app.backend.state(), "13900000009"));
    }

    @Test
    public void logoffDeletesTheAccountAndEndsAtLogin() throws Exception {
        signIn();
        Activity logoff = open("/module_account/LogoffAccountActivity");
        assertFalse(logoff.findViewById(R.id.apply).isEnabled());
        click(logoff, R.id.privacySelectorImageView);
        assertTrue(logoff.findViewById(R.id.apply).isEnabled());
        click(logoff, R.id.apply);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "您的账号已注销".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.Companion.getInstance().isLogin());
        assertNull(AccountRoutes.password(app.backend.state(), PHONE));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void setLoginPasswordRefusesDifferentPasswordsThenSetsIt() throws Exception {
        signIn();
        Activity setting = open("/module_account/SettingLoginPasswordActivity");
        type(setting, R.id.passwordInput, "Newpass99");
        type(setting, R.id.passwordInputAgain, "Newpass98");
        click(setting, R.id.confirm);
        TextView hint = setting.findViewById(R.id.tv_hint);
        assertEquals("两次密码不一致", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());

        type(setting, R.id.passwordInputAgain, "Newpass99");
        click(setting, R.id.confirm);
        waitFor(() -> "密码设置成功，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Newpass99", AccountRoutes.password(app.backend.state(), PHONE));
        assertFalse(UserSession.Companion.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Starts the app from its launcher and follows the splash screen to the login screen. */
    private LoginActivity startAtLogin() throws Exception {
        app.launch();
        // Fails here if the splash started nothing within launch()'s 30 s.
        assertNotNull("the splash screen started nothing", app.next);
        assertEquals(LoginActivity.class.getName(), app.next.getComponent().getClassName());
        // Built from the splash's own Intent so it keeps that Intent's extras; settle() then lets
        // its first layout and posted work run, such as the consent dialog choosePrivacy() reads.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, app.next).setup().get();
        settle();
        return login;
    }

    private LoginActivity startAtLoginAgreed() throws Exception {
        // Written before the screen is built, so the login screen starts with consent already
        // given.
        MMKV.mmkvWithID("mmkv.config").putBoolean("mmkv.privacy", true);
        return startAtLogin();
    }

    /** Signs in from the app's start with the phone and its login password. */
    private void signIn() throws Exception {
        LoginActivity login = startAtLoginAgreed();
        type(login, R.id.accountEditText, PHONE);
        type(login, R.id.passwordEditText, PASSWORD);
        click(login, R.id.loginButton);
        waitFor(() -> UserSession.Companion.getInstance().isLogin());
        // Consumes every screen started on the way, such as the main screen, so the next started()
        // gets the screen the test opens rather than a leftover.
        while (peek() != null) {
            next();
        }
    }

    /** Opens a screen by its route, as the settings screens do. */
    private Activity open(String path) throws Exception {
        // The route is started from the application context; Robolectric only records the Intent,
        // and started() builds it into an Activity.
        ARouter.getInstance().build(path).navigation(app.application);
        return started();
    }

    @SuppressWarnings("unchecked")
    private Activity started() throws Exception {
        Intent intent = next();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    private Intent next() {
        Intent intent = shadowOf(app.application).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    private Intent peek() {
        // Unlike next(), leaves the Intent in the queue and returns null when nothing was started.
        return shadowOf(app.application).peekNextStartedActivity();
    }

    private static void choosePrivacy(int button) {
        // Takes the most recent dialog, which must be the consent dialog shown by the login
        // screen.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(button).performClick();
        settle();
    }

    private static View page(LoginActivity login, int position) {
        // Settles first so the pager has laid out its pages; findViewHolderForAdapterPosition
        // returns null for a page that is not laid out.
        settle();
        // The pager's first child is taken as the RecyclerView that holds its pages.
        RecyclerView pages = (RecyclerView) ((LoginBinding) login.getBinding()).viewPager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a view, a while after the last tap (the screens drop taps that come too close). */
    private static void click(Activity activity, int id) {
        // Without this, two click() calls in a row, such as the two login taps in the consent
        // test, would have the second one dropped.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(ViewExtensions.CLICK_INTERVAL_MS));
        activity.findViewById(id).performClick();
        settle();
    }

    /** Runs what the main thread has due in the next frames (layout, posted work). */
    private static void settle() {
        // Advances the main looper's clock by 50 ms and runs everything due in that time.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
    }

    /**
     * Polls every 10 ms for up to 30 s, running the main looper each round so results posted back
     * from background threads are delivered. On timeout, the last toast goes into the error, since
     * the screens report failures that way. It settles once the condition holds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000; // slow when the machine is busy
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        settle();
    }
}
