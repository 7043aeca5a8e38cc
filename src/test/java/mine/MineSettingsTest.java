package mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drake.statelayout.Status;
import com.star.cosmo.mine.ui.settings.AdolescentVerifyActivity;
import com.star.cosmo.mine.ui.settings.BlackListActivity;
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;
import com.star.cosmo.mine.ui.settings.PrivacySettingActivity;
import com.star.cosmo.mine.ui.settings.SetWalletPasswordActivity;
import com.star.cosmo.mine.ui.settings.SettingsActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding.SettingsBinding;
import bh.PrivacySettingBinding;
import binding.BlackListBinding;
import databinding.EditPersonalProfileBinding;
import databinding.SetWalletPasswordBinding;
import stubs.backend.Backend;
import stubs.backend.State;
import top.hbsfes.tali.databinding.MineAdolescentVerifyActivityBinding;

/** The Mine settings screens against the backend stand-in, signed in as 安娜. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsTest {
    private Backend backend;

    @After
    public void tearDown() throws Exception {
        if (backend != null) {
            backend.shutdown();
        }
    }

    @Test
    public void clearCacheEmptiesTheCacheRow() throws Exception {
        backend = MineTestSupport.startSignedIn();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsBinding binding = (SettingsBinding) activity.getMBinding();
        binding.cacheItem.performClick();
        MineTestSupport.waitFor(() -> "缓存已清空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0MB", binding.cacheItem.getSubTitle1().toString());
    }

    @Test
    public void editProfileShowsTheProfileAndSavesTheGender() throws Exception {
        backend = MineTestSupport.startSignedIn();
        EditPersonalProfileActivity activity = Robolectric.buildActivity(EditPersonalProfileActivity.class).setup().get();
        EditPersonalProfileBinding binding = (EditPersonalProfileBinding) activity.getMBinding();
        MineTestSupport.waitFor(() -> "安娜".contentEquals(binding.nicknamePanel.getSubTitle1()));
        assertEquals("女", binding.genderPanel.getSubTitle1().toString());

        EditPersonalProfileActivity.updateSex(activity, 1);
        MineTestSupport.waitFor(() -> "男".contentEquals(binding.genderPanel.getSubTitle1()));
        assertEquals(1, backend.state().userOfPhone(MineTestSupport.PHONE).sex);
    }

    @Test
    public void walletPasswordsThatDifferAreRefusedAndAMatchingPairIsSet() throws Exception {
        backend = MineTestSupport.startSignedIn();
        SetWalletPasswordActivity activity = Robolectric.buildActivity(SetWalletPasswordActivity.class).setup().get();
        SetWalletPasswordBinding binding = (SetWalletPasswordBinding) activity.getMBinding();
        binding.etPw1.setText("123456");
        binding.etPw2.setText("654321");
        binding.confirm.performClick();
        assertEquals("两次密码输入不一致", binding.tvError.getText().toString());

        binding.tvGetCode.performClick();
        MineTestSupport.waitFor(() -> backend.lastSmsCode(MineTestSupport.PHONE) != null && !binding.tvGetCode.isEnabled());
        binding.etPw2.setText("123456");
        binding.etCode.setText(backend.lastSmsCode(MineTestSupport.PHONE));
        binding.confirm.performClick();
        MineTestSupport.waitFor(activity::isFinishing);
        assertEquals("123456", backend.state().userOfPhone(MineTestSupport.PHONE).payPassword);
    }

    @Test
    public void privacySwitchIsSavedOnTheServer() throws Exception {
        backend = MineTestSupport.startSignedIn();
        PrivacySettingActivity activity = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        PrivacySettingBinding binding = (PrivacySettingBinding) activity.getMBinding();
        State.User anna = backend.state().userOfPhone(MineTestSupport.PHONE);
        MineTestSupport.waitFor(() -> anna.profileFlags.containsKey(10) || activity.isFinishing());
        binding.enterRoomPanel.getSwitchButton1().setChecked(true);
        MineTestSupport.waitFor(() -> Integer.valueOf(1).equals(anna.profileFlags.get(10)));
        assertEquals(Integer.valueOf(1), anna.profileFlags.get(10));
    }

    @Test
    public void removingTheLastBlockedUserShowsTheEmptyState() throws Exception {
        backend = MineTestSupport.startSignedIn();
        State.User anna = backend.state().userOfPhone(MineTestSupport.PHONE);
        anna.blocked.add(backend.state().userOfPhone("13800000002").id);
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        BlackListBinding binding = (BlackListBinding) activity.getMBinding();
        MineTestSupport.waitFor(() -> activity.blackUsers.size() == 1);
        binding.recyclerView.measure(0, 0);
        binding.recyclerView.layout(0, 0, 1080, 1920);
        binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(top.hbsfes.tali.R.id.remove).performClick();
        MineTestSupport.waitFor(() -> activity.blackUsers.isEmpty());
        assertTrue(anna.blocked.isEmpty());
        assertEquals(Status.EMPTY, binding.stateLayout.getStatus());
    }

    @Test
    public void teenModeIsTurnedOnAndAWrongPasswordKeepsItOn() throws Exception {
        MineTestSupport.startSignedIn().shutdown();
        AdolescentVerifyActivity setting = Robolectric.buildActivity(AdolescentVerifyActivity.class).setup().get();
        assertFalse(setting.isVerifyMode());
        ((MineAdolescentVerifyActivityBinding) setting.getMBinding()).passwordInput.setText("1234");
        assertEquals("1234", MMKV.defaultMMKV().decodeString("enable_adolescent", ""));
        assertTrue(setting.isFinishing());

        AdolescentVerifyActivity verify = Robolectric.buildActivity(AdolescentVerifyActivity.class).setup().get();
        assertTrue(verify.isVerifyMode());
        ((MineAdolescentVerifyActivityBinding) verify.getMBinding()).passwordInput.setText("4321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", MMKV.defaultMMKV().decodeString("enable_adolescent", ""));
    }
}
