package mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.star.cosmo.mine.ui.settings.AdolescentVerifyActivity;
import com.star.cosmo.mine.ui.settings.SettingsActivity;
import com.star.cosmo.mine.ui.settings.SettingsViewModel;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.databinding.SettingsBinding;
import app.ktx.ViewModelLauncher;
import app.mine.settings.SaveSettingsCoroutine;
import app.mine.settings.SendCodeCoroutine;
import app.mine.settings.SetPasswordCoroutine;
import app.mine.settings.UpdateSettingCoroutine;
import app.mine.ui.MineApiHolder;
import stubs.backend.Backend;
import stubs.backend.State;
import top.hbsfes.tali.databinding.MineAdolescentVerifyActivityBinding;

/** The Mine settings jobs against the backend stand-in, signed in as 安娜. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MineSettingsTest {
    private Backend backend;

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    private SettingsViewModel viewModel() {
        MineApiHolder holder = new MineApiHolder();
        holder.api = MineTestSupport.userApi(backend);
        return new SettingsViewModel(holder);
    }

    @Test
    public void clearCacheEmptiesTheCacheRow() throws Exception {
        backend = MineTestSupport.startSignedIn();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsBinding binding = (SettingsBinding) activity.getMBinding();
        binding.cacheItem.performClick();
        MineTestSupport.waitFor(() -> "缓存已清空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("缓存已清空", ShadowToast.getTextOfLatestToast());
        assertEquals("0MB", binding.cacheItem.getSubTitle1().toString());
    }

    @Test
    public void walletPasswordNeedsTheSmsCodeAndIsSetWithIt() throws Exception {
        backend = MineTestSupport.startSignedIn();
        SettingsViewModel vm = viewModel();
        ViewModelLauncher.launch(vm, new SendCodeCoroutine(vm, null));
        MineTestSupport.waitFor(() -> vm.codeState.getValue() != null);
        String code = backend.lastSmsCode(MineTestSupport.PHONE);

        ViewModelLauncher.launch(vm, new SetPasswordCoroutine(vm, "000000".equals(code) ? "111111" : "000000", "123456", 1, null));
        MineTestSupport.waitFor(() -> vm.setPasswordResult.getValue() != null);
        assertNotEquals("success", vm.setPasswordResult.getValue());
        assertEquals(null, backend.state().userOfPhone(MineTestSupport.PHONE).payPassword);

        vm.setPasswordResult.setValue(null);
        ViewModelLauncher.launch(vm, new SetPasswordCoroutine(vm, code, "123456", 1, null));
        MineTestSupport.waitFor(() -> vm.setPasswordResult.getValue() != null);
        assertEquals("success", vm.setPasswordResult.getValue());
        assertEquals("123456", backend.state().userOfPhone(MineTestSupport.PHONE).payPassword);
    }

    @Test
    public void privacySwitchIsSavedAndReadBack() throws Exception {
        backend = MineTestSupport.startSignedIn();
        SettingsViewModel vm = viewModel();
        ViewModelLauncher.launch(vm, new UpdateSettingCoroutine(vm, 10, 1, null));
        State.User anna = backend.state().userOfPhone(MineTestSupport.PHONE);
        MineTestSupport.waitFor(() -> Integer.valueOf(1).equals(anna.profileFlags.get(10)));
        ViewModelLauncher.launch(vm, new SaveSettingsCoroutine(vm, null));
        MineTestSupport.waitFor(() -> vm.settingList.getValue() != null);
        assertEquals(3, vm.settingList.getValue().size());
        assertEquals(10, vm.settingList.getValue().get(0).getProfile_flag());
        assertEquals(1, vm.settingList.getValue().get(0).getSetting_flag());
    }

    @Test
    public void teenModeIsTurnedOnAndAWrongPasswordKeepsItOn() throws Exception {
        backend = MineTestSupport.startSignedIn();
        AdolescentVerifyActivity setting = Robolectric.buildActivity(AdolescentVerifyActivity.class).setup().get();
        assertFalse(setting.isVerifyMode());
        ((MineAdolescentVerifyActivityBinding) setting.getMBinding()).passwordInput.setText("1234");
        assertEquals("1234", MMKV.defaultMMKV().decodeString("enable_adolescent", ""));
        assertTrue(setting.isFinishing());

        AdolescentVerifyActivity verify = Robolectric.buildActivity(AdolescentVerifyActivity.class).setup().get();
        assertTrue(verify.isVerifyMode());
        ((MineAdolescentVerifyActivityBinding) verify.getMBinding()).passwordInput.setText("4321");
        MineTestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", MMKV.defaultMMKV().decodeString("enable_adolescent", ""));
    }
}
