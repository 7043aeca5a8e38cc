/*
 * Checks the mine tab on a started app through MineApp against the backend's seeded data. It
 * covers the user's card and counts, the room entry shown or hidden by whether a live room exists,
 * the noble page with its seven tiers, the banner following the chosen tab, the privilege overlay
 * and the rules page's URL. Tests that change backend state call prepare(), edit the state, then
 * launch(), so the app loads the edited data; the others call start(). tearDown stops the app
 * after each test.
 */
package mine;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.star.cosmo.business.ui.noble.NobleActivity;
import com.star.cosmo.mine.ui.MineFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubs.backend.State;
import top.hbsfes.tali.R;
import top.hbsfes.tali.databinding.MineFragmentMineBinding;
import webconfig.H5Routes;

/** The Mine tab of the main screen, from the app's start: the user's card, the counts, 我的房间, the noble page (the user's own tier), its privileges and its rules. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MinePageTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own MineApp.
     */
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
        // Nickname and fans count arrive from the backend after the tab shows, so both are waited
        // for before the counts are asserted.
        MineApp.waitFor(() -> "安娜".contentEquals(binding.nickname.getText()) && "2".contentEquals(binding.fansCount.getText()));
        assertEquals("安娜", binding.nickname.getText().toString());
        assertEquals("2", binding.fansCount.getText().toString());
        assertEquals("1", binding.friendsCount.getText().toString());
        assertEquals("1", binding.visitorCount.getText().toString());
        // A non-null liveRoomId means the room lookup has answered, and only then is the entry's
        // visibility settled.
        MineApp.waitFor(() -> mine.getViewModel().liveRoomId.getValue() != null);
        assertEquals(View.VISIBLE, binding.liveRoomItem.getVisibility());

        NobleActivity noble = app.click(binding.nobleItem);
        // The seven tier tabs appear once the noble levels have loaded.
        MineApp.waitFor(() -> noble.getMBinding().tabLayout.getTabCount() == 7);
        assertEquals(7, noble.getMBinding().tabLayout.getTabCount());
        // For a user with no tier, the label reads "尚未开通贵族" and the upgrade label is gone.
        assertEquals("尚未开通贵族", shownPage(noble, R.id.expLevel).getText().toString());
        assertEquals(View.GONE, shownPage(noble, R.id.upgradleLabel).getVisibility());
        // Selecting tab 3 moves the banner to page 3 straight away, with no wait needed.
        noble.getMBinding().tabLayout.getTabAt(3).select();
        assertEquals(3, noble.getMBinding().banner.getCurrentItem());
        noble.getMBinding().privilege.performClick();
        assertEquals(View.VISIBLE, noble.getMBinding().overlayView.getVisibility());
        noble.getMBinding().close.performClick();
        assertEquals(View.GONE, noble.getMBinding().overlayView.getVisibility());

        // The rules click starts a web screen whose url extra must be the noble rules URL.
        Activity rules = app.click(noble.getMBinding().rules);
        assertEquals(H5Routes.gzsmUrl, rules.getIntent().getStringExtra("url"));
    }

    /** A view of the banner page shown, once the banner is laid out. */
    private static TextView shownPage(NobleActivity noble, int id) {
        // Measured and laid out at exactly 1080x720 so the shown page's views exist before they
        // are looked up.
        View banner = noble.getMBinding().banner;
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 720);
        return banner.findViewById(id);
    }

    @Test
    public void aNobleSeesTheirTierAndItsEnd() throws Exception {
        app.prepare();
        State.User anna = app.backend.state().userOfPhone(MineApp.PHONE);
        // Tier 3 is the third tab, index 2, whose title the test checks below.
        anna.nobleLevel = 3;
        // The end time is in seconds: now plus 30 days, 30 * 86400 = 2,592,000 s.
        anna.nobleEndTime = System.currentTimeMillis() / 1000 + 30 * 86400;
        app.launch();
        NobleActivity noble = app.click(app.mineTab().getMBinding().nobleItem);
        MineApp.waitFor(() -> noble.getMBinding().tabLayout.getTabCount() == 7);
        // Formatted with the same pattern and the default locale the label is expected to use; the
        // seconds are times 1000 for Date's milliseconds.
        String end = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(anna.nobleEndTime * 1000));
        assertEquals("子爵", noble.getMBinding().tabLayout.getTabAt(2).getText().toString());
        assertEquals("当前 子爵 " + end + " 到期", shownPage(noble, R.id.upgradleLabel).getText().toString());
        assertEquals(View.VISIBLE, shownPage(noble, R.id.upgradleLabel).getVisibility());
    }

    @Test
    public void myRoomEntersTheUsersRoom() throws Exception {
        app.start();
        MineFragment mine = app.mineTab();
        MineApp.waitFor(() -> mine.getViewModel().liveRoomId.getValue() != null);
        mine.getMBinding().liveRoomItem.performClick();
        // peek leaves the intent in place, so the next line's get returns the same one.
        MineApp.waitFor(() -> shadowOf(app.application).peekNextStartedActivity() != null);
        Intent room = shadowOf(app.application).getNextStartedActivity();
        assertEquals("com.star.cosmo.room.ui.roombase.RoomCommonActivity", room.getComponent().getClassName());
        // The extra must equal the backend's room id for this user; a missing extra reads as 0.
        assertEquals(app.backend.state().liveRoomOf(app.backend.state().userOfPhone(MineApp.PHONE)).id, room.getIntExtra("extraRoomId", 0));
    }

    @Test
    public void withoutALiveRoomTheTabShowsNoRoomEntry() throws Exception {
        app.prepare();
        stubs.backend.State state = app.backend.state();
        // Marked destroyed before launch, so the app's lookup finds no live room.
        state.liveRoomOf(state.userOfPhone(MineApp.PHONE)).destroyed = true;
        app.launch();
        MineFragment mine = app.mineTab();
        // Integer.valueOf(0).equals stays false while the value is still null, so the wait holds
        // until the lookup reports 0.
        MineApp.waitFor(() -> Integer.valueOf(0).equals(mine.getViewModel().liveRoomId.getValue()));
        assertEquals(View.GONE, mine.getMBinding().liveRoomItem.getVisibility());
    }
}
