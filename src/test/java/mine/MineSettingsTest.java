/*
 * Walks the settings hub and the screens it opens (cache, version check, logout, about, privacy,
 * message notice, wallet password, mobile change, real-name check, general settings, block list,
 * teen mode) through the running app. settings() starts the app only when needed and always opens
 * a fresh SettingsActivity, so one test can reopen the hub. Backend behaviour is shaped before or
 * during a test through app.backend: state edits before launch, or route overrides that return odd
 * answers or throw a Refusal. Checks then wait on toasts, view states or the backend's user
 * record.
 */
package mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.star.cosmo.mine.ui.settings.AdolescentModelActivity;
import com.star.cosmo.mine.ui.settings.AdolescentVerifyActivity;
import com.star.cosmo.mine.ui.settings.PrivacySettingActivity;
import com.star.cosmo.mine.ui.settings.SettingsActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.drake.statelayout.Status;
import com.star.cosmo.mine.ui.settings.BlackListActivity;
import com.star.cosmo.mine.ui.settings.GeneralSettingActivity;
import com.star.cosmo.mine.ui.settings.SecureActivity;
import com.star.cosmo.mine.ui.settings.SetWalletPasswordActivity;

import bh.RefreshListener;
import binding.ItemChildClickListener;
import com.star.cosmo.mine.ui.settings.RealNameAuthenticationActivity;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import binding.BlackListBinding;
import binding.GeneralSettingBinding;
import databinding.SetWalletPasswordBinding;
import top.hbsfes.tali.R;

import app.databinding.SettingsBinding;
import com.star.cosmo.common.ui.CommonViewModel;
import com.star.cosmo.mine.ui.settings.AboutUsActivity;
import mf.CommonDialog;
import userdata.UserSession;
import androidx.appcompat.widget.Toolbar;
import com.valtedor.account.ui.account.ChangeMobileActivity;
import com.valtedor.account.ui.account.NewMobileActivity;
import databinding.ChangeMobileBinding;
import org.robolectric.shadows.ShadowDialog;
import webconfig.H5Routes;
import app.mine.settings.AdolescentModelDialog;
import bh.PrivacySettingBinding;
import stubs.backend.State;
import top.hbsfes.tali.databinding.MineAdolescentVerifyActivityBinding;

/** The Mine settings jobs from the app's start: main screen, mine tab, 设置, then its rows. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MineSettingsTest {
    /**
     * A new MineApp per test, stopped in tearDown.
     */
    private final MineApp app = new MineApp();

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    private SettingsBinding settings() throws Exception {
        // The app is started only if nothing started it yet, so tests that called prepare and
        // launch, or signed in, reuse their app; each call still opens a new SettingsActivity from
        // the mine tab.
        if (app.application == null) {
            app.start();
        }
        SettingsActivity settings = app.click(app.mineTab().getMBinding().settingsItem);
        return (SettingsBinding) settings.getMBinding();
    }

    @Test
    public void settingsHubClearsTheCacheChecksTheVersionAndLogsOut() throws Exception {
        SettingsBinding binding = settings();
        // The binding's root context is the SettingsActivity itself, which gives access to its
        // fragment manager.
        SettingsActivity settings = (SettingsActivity) binding.getRoot().getContext();
        binding.cacheItem.performClick();
        MineApp.waitFor(() -> "缓存已清空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("缓存已清空", ShadowToast.getTextOfLatestToast());
        // After clearing, the cache row reads 0MB.
        assertEquals("0MB", binding.cacheItem.getSubTitle1().toString());

        binding.versionItem.performClick(); // the server's newest is the app's own 1.0
        MineApp.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        binding.logout.performClick();
        MineApp.idle();
        // The logout confirmation is a CommonDialog fragment tagged commondialog; its confirm
        // button leads to the login screen and a signed-out session.
        CommonDialog confirm = (CommonDialog) settings.getSupportFragmentManager().findFragmentByTag("commondialog");
        confirm.requireView().findViewById(R.id.confirm).performClick();
        Activity login = app.next();
        assertEquals("com.valtedor.account.ui.account.LoginActivity", login.getClass().getName());
        assertFalse(UserSession.Companion.getInstance().isLogin());
    }

    @Test
    public void aNewerVersionIsShownWithItsDetails() throws Exception {
        app.prepare();
        // A release with versionCode 2 and versionName 2.0 is added before launch, so the version
        // check finds a newer version.
        app.backend.state().releases.add(java.util.Map.of("versionName", "2.0", "downloadUrl", "https://cdn.example/app-2.0.apk",
                "content", "修复了已知问题", "versionCode", 2, "title", "发现新版本", "isForce", 0, "platform", 1, "createdAt", "2027-01-01 00:00:00"));
        app.launch();
        SettingsBinding binding = settings();
        SettingsActivity settings = (SettingsActivity) binding.getRoot().getContext();
        binding.versionItem.performClick();
        MineApp.waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("version") != null);
        CommonDialog shown = (CommonDialog) settings.getSupportFragmentManager().findFragmentByTag("version");
        // The dialog text joins the title, V plus versionName, and the content with newlines:
        // 发现新版本, V2.0, 修复了已知问题.
        assertEquals("发现新版本\nV2.0\n修复了已知问题", ((TextView) shown.requireView().findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void noVersionSaysUpToDateAndAServerMessageIsAToast() throws Exception {
        SettingsBinding binding = settings();
        app.backend.state().releases.clear(); // code 400 without data: a blank version
        binding.versionItem.performClick();
        MineApp.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        CommonViewModel common = (CommonViewModel) ((SettingsActivity) binding.getRoot().getContext()).viewModelLazy.getValue();
        // Even the blank answer is stored in versionLiveData with an empty versionName, and the
        // app reports it as up to date.
        assertEquals("", common.versionLiveData.getValue().getVersionName());
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        // The version path is rerouted to a 500 Refusal, whose message becomes the toast.
        app.backend.route("v1/common/version", c -> {
            throw new stubs.backend.Refusal(500, "服务繁忙");
        });
        binding.versionItem.performClick();
        MineApp.waitFor(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());

        // an answer that can't be read (no HTTP error) is a toast too, and the app goes on
        app.backend.route("v1/common/version", c -> "不是版本");
        binding.versionItem.performClick();
        // Waits only for the toast to differ from the previous one; its exact text is not fixed.
        MineApp.waitFor(() -> !"服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aboutUsOpensTheRechargePageAndUploadsTheLogs() throws Exception {
        AboutUsActivity about = app.click(settings().aboutItem);
        about.getMBinding().walletItem.performClick();
        Intent web = shadowOf(app.application).getNextStartedActivity();
        assertEquals("com.star.cosmo.web.ui.WebActivity", web.getComponent().getClassName());
        // The wallet row opens WebActivity with H5Routes.rechargeUrl in its url extra.
        assertEquals(H5Routes.rechargeUrl, web.getStringExtra("url"));

        // A log file is written into the external log folder so the upload has something to send.
        File logs = about.getExternalFilesDir("log");
        Files.write(new File(logs, "app.log").toPath(), "started".getBytes());
        about.getMBinding().logItem.performClick();
        MineApp.waitFor(() -> "日志上传完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("日志上传完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLongPressOnTheVersionOpensTheWebPage() throws Exception {
        AboutUsActivity about = app.click(settings().aboutItem);
        about.getMBinding().version.performLongClick();
        // Waits for the activity to be started, in case the long press starts it later.
        MineApp.waitFor(() -> shadowOf(app.application).peekNextStartedActivity() != null);
        Intent web = shadowOf(app.application).getNextStartedActivity();
        assertEquals("com.star.cosmo.web.ui.WebActivity", web.getComponent().getClassName());
        assertEquals(H5Routes.rechargeUrl, web.getStringExtra("url"));
    }

    @Test
    public void privacySwitchIsSavedOnTheServer() throws Exception {
        PrivacySettingActivity privacy = app.click(settings().privacyItem);
        State.User anna = app.backend.state().userOfPhone(MineApp.PHONE);
        SwitchCompat hideEntering = ((PrivacySettingBinding) privacy.getBinding()).enterRoomPanel.getSwitchButton1();
        // The settings list must be loaded before the switch is tapped.
        MineApp.waitFor(() -> privacy.getViewModel().settingList.getValue() != null);
        hideEntering.performClick();
        // Key 10 of the backend's profile flags becomes 1 once the server accepts the change.
        MineApp.waitFor(() -> Integer.valueOf(1).equals(anna.profileFlags.get(10)));
        assertTrue(hideEntering.isChecked());
        assertEquals(Integer.valueOf(1), anna.profileFlags.get(10));
    }

    @Test
    public void aRefusedPrivacySwitchIsShownAsTheServerHasIt() throws Exception {
        app.prepare();
        // Every set_user_profile call is refused with 设置失败; the route is installed before launch.
        app.backend.route("v1/user/set_user_profile", c -> {
            throw stubs.backend.Refusal.bad("设置失败");
        });
        app.launch();
        PrivacySettingActivity privacy = app.click(settings().privacyItem);
        SwitchCompat hideEntering = ((PrivacySettingBinding) privacy.getBinding()).enterRoomPanel.getSwitchButton1();
        MineApp.waitFor(() -> privacy.getViewModel().settingList.getValue() != null);
        hideEntering.performClick();
        // The switch flips as soon as it is tapped, before the server answers.
        assertTrue(hideEntering.isChecked());
        // refused: the toast, and the switches reloaded as the server keeps them
        MineApp.waitFor(() -> "设置失败".equals(ShadowToast.getTextOfLatestToast()) && !hideEntering.isChecked());
        assertFalse(hideEntering.isChecked());
        // getOrDefault(10, 0) treats a flag that was never set as off.
        assertEquals(Integer.valueOf(0), app.backend.state().userOfPhone(MineApp.PHONE).profileFlags.getOrDefault(10, 0));
    }

    /** The message notice screen by its route: its row offers the four choices; a choice closes the sheet (the code keeps none). */
    @Test
    public void messageNoticeOffersItsFourChoices() throws Exception {
        app.start();
        // The screen is opened by its ARouter path from the main activity, not from the settings
        // hub.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_mine/MessageNoticeActivity").navigation(app.main);
        com.star.cosmo.mine.ui.settings.MessageNoticeActivity notice = app.next();
        bh.MessageNoticeBinding binding = (bh.MessageNoticeBinding) notice.getBinding();
        binding.bindInfoPanel.getPanel1().performClick();
        // the main screen's own pop-ups may show meanwhile: take the sheet among the shown dialogs
        app.common.async.ActionSheetDialog[] found = new app.common.async.ActionSheetDialog[1];
        MineApp.waitFor(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d instanceof app.common.async.ActionSheetDialog) found[0] = (app.common.async.ActionSheetDialog) d;
            }
            return found[0] != null;
        });
        app.common.async.ActionSheetDialog sheet = found[0];
        // Rows are the children of the bottom sheet's first child: five children, with 只接收聊天消息 at
        // index 2.
        android.view.ViewGroup rows = (android.view.ViewGroup) ((android.view.ViewGroup) sheet.findViewById(R.id.design_bottom_sheet)).getChildAt(0);
        assertEquals(5, rows.getChildCount());
        assertEquals("只接收聊天消息", ((android.widget.TextView) rows.getChildAt(2)).getText().toString());
        // Tapping row 1 closes the sheet.
        rows.getChildAt(1).performClick();
        MineApp.idle();
        assertFalse(sheet.isShowing());

        for (int i = 0; i < binding.toolbar.getChildCount(); i++) {
            if (binding.toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                binding.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(notice.isFinishing());
    }

    @Test
    public void walletPasswordFromTheSecurityCentreRefusesDifferentPasswordsThenIsSet() throws Exception {
        app.prepare();
        State.User anna = app.backend.state().userOfPhone(MineApp.PHONE);
        // Set before launch; panel 3 of the security panel is tapped only after it becomes
        // visible.
        anna.canTransferDiamonds = true;
        app.launch();
        SecureActivity secure = app.click(settings().secureItem);
        RefreshListener secureBinding = (RefreshListener) secure.getMBinding();
        MineApp.waitFor(() -> secureBinding.securityPanel.getPanel3().getVisibility() == View.VISIBLE);
        SetWalletPasswordActivity screen = app.click(secureBinding.securityPanel.getPanel3());
        SetWalletPasswordBinding binding = (SetWalletPasswordBinding) screen.getMBinding();
        binding.passwordInput.setText("123456");
        binding.confirmInput.setText("654321");
        binding.confirm.performClick();
        // Mismatched passwords are caught on the screen itself: the error text is set without any
        // wait.
        assertEquals("两次密码输入不一致", binding.errorText.getText().toString());

        binding.sendCodeButton.performClick();
        // the code is sent, and the screen has its answer
        MineApp.waitFor(() -> app.backend.lastSmsCode(MineApp.PHONE) != null
                && screen.getViewModel().codeState.getValue() != null && !screen.getViewModel().codeState.getValue().isEmpty());
        binding.confirmInput.setText("123456");
        // The code typed in is the one the backend sent to the phone, read back with lastSmsCode.
        binding.codeInput.setText(app.backend.lastSmsCode(MineApp.PHONE));
        binding.confirm.performClick();
        MineApp.waitFor(() -> screen.isFinishing());
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", anna.payPassword);
    }

    /** Signed in on the login screen, 账号与安全 → 更换手机号: the old number's code, a mistyped new number (no loading
     *  dialog left up), then the new number bound: both screens close and 账号与安全, opened again, shows it. */
    @Test
    public void changingTheMobileBindsTheNewNumberAndShowsIt() throws Exception {
        app.signIn();
        SettingsBinding hub = settings();
        SecureActivity secure = app.click(hub.secureItem);
        ((RefreshListener) secure.getMBinding()).securityPanel.getPanel2().performClick();
        MineApp.idle();
        // The confirm button in the secure screen's dialog opens ChangeMobileActivity.
        ChangeMobileActivity change = app.click(secure.dialog.requireView().findViewById(R.id.confirm));
        assertEquals("更换手机号", ((Toolbar) change.findViewById(R.id.toolbar)).getTitle().toString());
        ChangeMobileBinding old = (ChangeMobileBinding) change.getMBinding();
        old.sendSmsCodePanel.performClick();
        // The send button turning disabled marks the code as sent; that code is then typed into
        // the field named mobile.
        MineApp.waitFor(() -> !old.sendSmsCodePanel.isEnabled());
        old.mobile.setText(app.backend.lastSmsCode(MineApp.PHONE));
        NewMobileActivity bind = app.click(old.comfirm);
        assertEquals("绑定新手机号", ((Toolbar) bind.findViewById(R.id.toolbar)).getTitle().toString());

        ChangeMobileBinding form = (ChangeMobileBinding) bind.getMBinding();
        // 1374444 has only 7 digits and is refused before sending, with no loading dialog left
        // showing.
        form.inputMobile.setText("1374444");
        form.sendSmsCodePanel.performClick();
        assertEquals("手机号码有误！", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        form.inputMobile.setText("13900000009");
        MineApp.pass(600);
        form.sendSmsCodePanel.performClick();
        MineApp.waitFor(() -> !form.sendSmsCodePanel.isEnabled());
        form.mobile.setText(app.backend.lastSmsCode("13900000009"));
        form.comfirm.performClick();
        MineApp.waitFor(bind::isFinishing);
        assertEquals("绑定新手机号成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        MineApp.pass(600);
        SecureActivity again = app.click(hub.secureItem);
        // 13900000009 is shown as 139*****009: the first three and last three digits, with five
        // asterisks for the middle five.
        assertEquals("139*****009", ((RefreshListener) again.getMBinding()).securityPanel.getSubTitle(1).toString());
    }

    @Test
    public void realNameIsRefusedForAWrongIdThenCertifiedByTheFaceCheck() throws Exception {
        SecureActivity secure = app.click(settings().secureItem);
        State.User anna = app.backend.state().userOfPhone(MineApp.PHONE);
        MineApp.waitFor(() -> secure.userCertification != null);
        RealNameAuthenticationActivity realName = app.click(((RefreshListener) secure.getMBinding()).bindInfoPanel.getPanel1());
        ItemChildClickListener form = (ItemChildClickListener) realName.getMBinding();
        form.accountEditText.setText("安娜");
        form.idEditText1.setText("12345");
        // 12345 is refused with 身份证号码有误.
        form.confirm.performClick();
        MineApp.waitFor(() -> "身份证号码有误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("身份证号码有误", ShadowToast.getTextOfLatestToast());

        WbFaceVerifyResult passed = new WbFaceVerifyResult();
        passed.setSuccess(true);
        // The face SDK's next result is set to success before the second confirm, so the face
        // check passes and the user is certified.
        WbCloudFaceVerifySdk.setNextResult(passed);
        form.idEditText1.setText("110101199001011234");
        MineApp.pass(600);
        form.confirm.performClick();
        MineApp.waitFor(realName::isFinishing);
        assertTrue(anna.certified);
        assertEquals("110101199001011234", anna.idNumber);
    }

    @Test
    public void generalSettingsKeepTheirSwitches() throws Exception {
        GeneralSettingActivity general = app.click(settings().generalItem);
        SwitchCompat first = ((GeneralSettingBinding) general.getMBinding()).bindInfoPanel.getSwitchButton1();
        boolean before = first.isChecked();
        first.performClick();
        GeneralSettingActivity again = app.click(settings().generalItem);
        // The reopened screen shows the flipped value, so the choice outlived the first screen.
        assertEquals(!before, ((GeneralSettingBinding) again.getMBinding()).bindInfoPanel.getSwitchButton1().isChecked());
    }

    @Test
    public void blockedUserIsListedAndRemoved() throws Exception {
        app.prepare();
        State state = app.backend.state();
        State.User anna = state.userOfPhone(MineApp.PHONE);
        // The blocked user is added before launch so the block list loads it.
        anna.blocked.add(state.newUser("13900000099", "拉黑的人").id);
        app.launch();
        GeneralSettingActivity general = app.click(settings().generalItem);
        BlackListActivity blackList = app.click(((GeneralSettingBinding) general.getMBinding()).bindInfoPanel.getPanel3());
        MineApp.waitFor(() -> blackList.blackUsers.size() == 1);
        assertEquals("拉黑的人", blackList.blackUsers.get(0).getNickname());

        RecyclerView rows = ((BlackListBinding) blackList.getMBinding()).recyclerView;
        // The remove button of the first row on screen.
        rows.getChildAt(0).findViewById(R.id.remove).performClick();
        MineApp.waitFor(() -> anna.blocked.isEmpty() && blackList.blackUsers.isEmpty());
        assertTrue(anna.blocked.isEmpty());
        assertEquals(Status.EMPTY, ((BlackListBinding) blackList.getMBinding()).stateLayout.getStatus());
    }

    @Test
    public void aLongBlockListPagesOnToItsEnd() throws Exception {
        app.prepare();
        State state = app.backend.state();
        State.User anna = state.userOfPhone(MineApp.PHONE);
        for (int i = 0; i < 23; i++) {
            // Phones run from 13900000100 to 13900000122 and nicknames from 拉黑0 to 拉黑22.
            anna.blocked.add(state.newUser(String.format("139000001%02d", i), "拉黑" + i).id);
        }
        app.launch();
        GeneralSettingActivity general = app.click(settings().generalItem);
        BlackListActivity blackList = app.click(((GeneralSettingBinding) general.getMBinding()).bindInfoPanel.getPanel3());
        // The first page holds 20 users; loading more fetches the last 3, and End marks that no
        // page is left, so index 22 is 拉黑22.
        MineApp.waitFor(() -> blackList.blackUsers.size() == 20);
        blackList.adapter.getLoadMoreModule().loadMoreToLoading();
        MineApp.waitFor(() -> blackList.adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(23, blackList.blackUsers.size());
        assertEquals("拉黑22", blackList.blackUsers.get(22).getNickname());
    }

    @Test
    public void teenModeIsTurnedOnAndAWrongPasswordKeepsItOn() throws Exception {
        AdolescentModelActivity teen = app.click(settings().adolescentItem);
        AdolescentVerifyActivity setting = app.click(teen.getMBinding().open);
        assertFalse(setting.isVerifyMode());
        ((MineAdolescentVerifyActivityBinding) setting.getMBinding()).passwordInput.setText("1234");
        assertEquals("1234", MMKV.defaultMMKV().decodeString("enable_adolescent", ""));
        assertTrue(setting.isFinishing());

        AdolescentVerifyActivity verify = app.click(teen.getMBinding().open);
        // With a password stored, the same open button starts the screen in verify mode.
        assertTrue(verify.isVerifyMode());
        ((MineAdolescentVerifyActivityBinding) verify.getMBinding()).passwordInput.setText("4321");
        MineApp.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // The stored password stays 1234 after the wrong entry.
        assertEquals("1234", MMKV.defaultMMKV().decodeString("enable_adolescent", ""));
        androidx.appcompat.widget.Toolbar toolbar = teen.getMBinding().toolbar;
        // Back on the teen screen only shows the toast below; the screen does not finish.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals("开启青少年模式下将无法使用本产品，如需继续使用App，请关闭青少年模式。", ShadowToast.getTextOfLatestToast());
        assertFalse(teen.isFinishing());

        // The prompt dialog is built on the main screen; its open button closes it and opens the
        // teen screen in adolescent mode.
        AdolescentModelDialog prompt = new AdolescentModelDialog(app.main);
        prompt.show();
        AdolescentModelActivity fromPrompt = app.click(prompt.findViewById(R.id.open));
        assertFalse(prompt.isShowing());
        assertTrue(fromPrompt.isAdolescentMode());
    }
}
