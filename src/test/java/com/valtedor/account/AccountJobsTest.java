package com.valtedor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.account.databinding.LoginBinding;

import com.tencent.mmkv.MMKV;
import com.valtedor.account.ui.account.ChangeMobileActivity;
import com.valtedor.account.ui.account.LoginActivity;
import com.valtedor.account.ui.account.LogoffAccountActivity;
import com.valtedor.account.ui.account.NewMobileActivity;
import com.valtedor.account.ui.account.SecurityVerificationActivity;
import com.valtedor.account.ui.account.SettingLoginPasswordActivity;
import com.valtedor.account.ui.account.SmsVerificationActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.AccountRoutes;
import stubs.backend.Backend;
import top.hbsfes.tali.R;
import userdata.UserSession;

/**
 * The account jobs against the backend stand-in: sign-in (password, SMS code) behind the privacy
 * consent, the SMS identity check, changing the mobile, setting the login password and deleting
 * the account, plus the mistakes the screens check (a short code, passwords that differ).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "Abcd1234";
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = new Backend();
        backend.start();
        Backend.pointAppAt(backend.url());
        AccountRoutes.setPassword(backend.state(), PHONE, PASSWORD);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void loginIsRefusedUntilPrivacyIsAcceptedThenOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.accountEditText, PHONE);
        type(login, R.id.passwordEditText, PASSWORD);
        click(login, R.id.loginButton);
        assertEquals("请先设置隐私协议！", ShadowToast.getTextOfLatestToast());

        choosePrivacy(DialogInterface.BUTTON_POSITIVE);
        assertTrue(login.privacyAccepted);
        assertTrue(MMKV.mmkvWithID("mmkv.config").getBoolean("mmkv.privacy", false));
        click(login, R.id.loginButton);
        waitFor(() -> UserSession.Companion.getInstance().isLogin());
        assertEquals(PHONE, UserSession.Companion.getInstance().getLoginUserInfo().getPhone());
        assertEquals(LoginActivity.MAIN_PATH, nextPath(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void declinedPrivacyClosesLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        choosePrivacy(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsLoginOnTheRightTab() {
        LoginActivity login = openLogin();
        click(login, R.id.rightTabText);
        View page = page(login, 1);
        ((EditText) page.findViewById(R.id.accountEditText)).setText("13800000002");
        page.findViewById(R.id.sendCodeText).performClick();
        waitFor(() -> backend.lastSmsCode("13800000002") != null);
        ((EditText) page.findViewById(R.id.passwordEditText)).setText(backend.lastSmsCode("13800000002"));
        page.findViewById(R.id.loginButton).performClick();
        waitFor(() -> UserSession.Companion.getInstance().isLogin());
        assertEquals("13800000002", UserSession.Companion.getInstance().getLoginUserInfo().getPhone());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = openLogin();
        type(login, R.id.accountEditText, PHONE);
        type(login, R.id.passwordEditText, "Wrong1234");
        click(login, R.id.loginButton);
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.Companion.getInstance().isLogin());
    }

    @Test
    public void securityCheckWithSmsCodeClosesBothScreens() {
        signIn();
        SecurityVerificationActivity landing = Robolectric.buildActivity(SecurityVerificationActivity.class).setup().get();
        assertEquals("138*****001", ((TextView) landing.findViewById(R.id.mobile)).getText().toString());
        click(landing, R.id.confirm);
        SmsVerificationActivity check = start(SmsVerificationActivity.class, landing);

        click(check, R.id.sendSmsCodePanel);
        waitFor(() -> backend.lastSmsCode(PHONE) != null);
        type(check, R.id.mobile, "12345");
        click(check, R.id.comfirm);
        assertEquals("验证码必须为6位", ShadowToast.getTextOfLatestToast());

        type(check, R.id.mobile, backend.lastSmsCode(PHONE));
        click(check, R.id.comfirm);
        waitFor(() -> "安全认证成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(landing.isFinishing());
        assertTrue(check.isFinishing());
    }

    @Test
    public void changeMobileThenBindTheNewNumber() {
        signIn();
        ChangeMobileActivity change = Robolectric.buildActivity(ChangeMobileActivity.class).setup().get();
        assertEquals(PHONE, ((TextView) change.findViewById(R.id.mobileLabel)).getText().toString());
        click(change, R.id.sendSmsCodePanel);
        waitFor(() -> backend.lastSmsCode(PHONE) != null);
        assertFalse(change.findViewById(R.id.sendSmsCodePanel).isEnabled());
        type(change, R.id.mobile, backend.lastSmsCode(PHONE));
        click(change, R.id.comfirm);
        NewMobileActivity bind = start(NewMobileActivity.class, change);

        type(bind, R.id.inputMobile, "13900000009");
        click(bind, R.id.sendSmsCodePanel);
        waitFor(() -> backend.lastSmsCode("13900000009") != null);
        type(bind, R.id.mobile, backend.lastSmsCode("13900000009"));
        click(bind, R.id.comfirm);
        waitFor(() -> "绑定新手机号成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bind.isFinishing());
        assertEquals(PASSWORD, AccountRoutes.password(backend.state(), "13900000009"));
    }

    @Test
    public void logoffDeletesTheAccountAndEndsAtLogin() {
        signIn();
        LogoffAccountActivity logoff = Robolectric.buildActivity(LogoffAccountActivity.class).setup().get();
        assertFalse(logoff.findViewById(R.id.apply).isEnabled());
        click(logoff, R.id.privacySelectorImageView);
        assertTrue(logoff.findViewById(R.id.apply).isEnabled());
        click(logoff, R.id.apply);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "您的账号已注销".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.Companion.getInstance().isLogin());
        assertNull(AccountRoutes.password(backend.state(), PHONE));
        assertEquals(LoginActivity.class.getName(), nextPath(logoff));
    }

    @Test
    public void setLoginPasswordThenSignInAgain() {
        signIn();
        SettingLoginPasswordActivity setting = Robolectric.buildActivity(SettingLoginPasswordActivity.class).setup().get();
        type(setting, R.id.passwordInput, "Newpass99");
        type(setting, R.id.passwordInputAgain, "Newpass98");
        click(setting, R.id.confirm);
        TextView hint = setting.findViewById(R.id.tv_hint);
        assertEquals("两次密码不一致", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());

        type(setting, R.id.passwordInputAgain, "Newpass99");
        click(setting, R.id.confirm);
        waitFor(() -> "密码设置成功，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Newpass99", AccountRoutes.password(backend.state(), PHONE));
        assertEquals(LoginActivity.class.getName(), nextPath(setting));
    }

    private LoginActivity openLogin() {
        MMKV.mmkvWithID("mmkv.config").putBoolean("mmkv.privacy", true);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Signs in through the login screen with the phone and its password. */
    private void signIn() {
        LoginActivity login = openLogin();
        type(login, R.id.accountEditText, PHONE);
        type(login, R.id.passwordEditText, PASSWORD);
        click(login, R.id.loginButton);
        waitFor(() -> UserSession.Companion.getInstance().isLogin());
    }

    private static void choosePrivacy(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((AlertDialog) dialog).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View page(LoginActivity login, int position) {
        ShadowLooper.idleMainLooper();
        settle();
        RecyclerView pages = (RecyclerView) ((LoginBinding) login.getBinding()).viewPager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Runs what the main thread has due in the next frames (layout, posted clicks). */
    private static void settle() {
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
    }

    /** The activity the screen started (by its ARouter path), built and shown. */
    private static <T extends Activity> T start(Class<T> type, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String nextPath(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(intent);
        return intent.getComponent().getClassName();
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
