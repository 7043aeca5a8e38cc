package mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.star.cosmo.business.ui.noble.NobleActivity;
import com.star.cosmo.mine.ui.MineFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import top.hbsfes.tali.databinding.MineFragmentMineBinding;
import webconfig.H5Routes;

/** The Mine tab of the main screen, from the app's start: the user's card, the counts, the noble page, its privileges and its rules. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MinePageTest {
    private final MineApp app = new MineApp();

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    @Test
    public void mineTabShowsTheCardAndTheCountsAndOpensTheNoblePageAndItsRules() throws Exception {
        app.start();
        MineFragment mine = app.mineTab();
        MineFragmentMineBinding binding = mine.getMBinding();
        MineApp.waitFor(() -> "安娜".contentEquals(binding.nickname.getText()) && "2".contentEquals(binding.fansCount.getText()));
        assertEquals("安娜", binding.nickname.getText().toString());
        assertEquals("2", binding.fansCount.getText().toString());
        assertEquals("1", binding.friendsCount.getText().toString());
        assertEquals("1", binding.visitorCount.getText().toString());
        MineApp.waitFor(() -> mine.getViewModel().liveRoomId.getValue() != null);
        assertEquals(View.VISIBLE, binding.liveRoomItem.getVisibility());

        NobleActivity noble = app.click(binding.nobleItem);
        assertEquals(7, noble.getMBinding().tabLayout.getTabCount());
        noble.getMBinding().tabLayout.getTabAt(3).select();
        assertEquals(3, noble.getMBinding().banner.getCurrentItem());
        noble.getMBinding().privilege.performClick();
        assertEquals(View.VISIBLE, noble.getMBinding().overlayView.getVisibility());
        noble.getMBinding().close.performClick();
        assertEquals(View.GONE, noble.getMBinding().overlayView.getVisibility());

        Activity rules = app.click(noble.getMBinding().rules);
        assertEquals(H5Routes.gzsmUrl, rules.getIntent().getStringExtra("url"));
    }

    @Test
    public void withoutALiveRoomTheTabShowsNoRoomEntry() throws Exception {
        app.prepare();
        stubs.backend.State state = app.backend.state();
        state.liveRoomOf(state.userOfPhone(MineApp.PHONE)).destroyed = true;
        app.launch();
        MineFragment mine = app.mineTab();
        MineApp.waitFor(() -> Integer.valueOf(0).equals(mine.getViewModel().liveRoomId.getValue()));
        assertEquals(View.GONE, mine.getMBinding().liveRoomItem.getVisibility());
    }
}
