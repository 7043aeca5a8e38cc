/*
 * Checks the global rank screen end to end against the stub backend. Each test starts the app for
 * a fresh phone, writes gift records straight into the backend state, taps the home page's rank
 * icon, and reads the charm page of the screen that opens. gift() writes the records that the
 * backend's rank answers are built from, and charmPage() waits for the page's view before the test
 * reads it. The screen field is shared with tearDown, so an opened screen is finished before the
 * start is stopped.
 */
package com.star.cosmo;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment2;
import app.room.rank.GiftRankFragment;

import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.room.ui.rank.GlobalRankActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.backend.State;
import top.hbsfes.tali.R;

/**
 * The global rank lists from the app's start: the home page's rank icon opens them; the charm list
 * shows today's first three in its header and the others below; the week tab loads the week's.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GlobalRankTest {

    private final MainStart start = new MainStart();
    /**
     * Set only once the rank icon has opened the screen; it stays null in a test that fails before
     * that, which tearDown checks for.
     */
    private GlobalRankActivity screen;

    @After
    public void tearDown() throws Exception {
        if (screen != null) {
            screen.finish();
        }
        start.stop();
    }

    /** A gift of [value] to [receiver], [daysAgo] days ago. */
    private void gift(State.User receiver, long value, int daysAgo) {
        State.GiftRecord record = new State.GiftRecord();
        record.senderId = start.user.id;
        record.receiverId = receiver.id;
        // Any gift id works here because the record's value is set directly; this takes the first
        // key the map yields.
        record.giftId = start.backend.state().gifts.keySet().iterator().next();
        record.num = 1;
        record.value = value;
        // Record times are in seconds, so a gift three days ago is stamped now() minus 3 × 86,400
        // = 259,200.
        record.time = start.backend.state().now() - daysAgo * 86_400L;
        start.backend.state().giftRecords.add(record);
    }

    private GiftRankFragment charmPage() throws Exception {
        // A one-slot array, so the polling lambda can hand back the fragment it found.
        GiftRankFragment[] page = new GiftRankFragment[1];
        MainStart.await(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Only the page whose getType() is 0 is taken; other GiftRankFragment pages on the
                // screen are skipped by this check.
                if (f instanceof GiftRankFragment && ((GiftRankFragment) f).getType() == 0) {
                    page[0] = (GiftRankFragment) f;
                }
            }
            // The view is awaited as well, since callers look up views in it right away.
            return page[0] != null && page[0].getView() != null;
        });
        return page[0];
    }

    @Test
    public void theRankIconOpensTheCharmRankOfToday() throws Exception {
        MainActivity main = start.start("13900000041");
        State.User[] users = start.backend.state().users.values().stream()
                .filter(u -> u.id != start.user.id).limit(4).toArray(State.User[]::new);
        for (int i = 0; i < users.length; i++) {
            // The four receivers get 1000, 900, 800 and 700, so users[0] ranks first.
            gift(users[i], 1000 - i * 100, 0);
        }
        start.fragment(HomeFragment2.class).binding.rankIcon.performClick();
        screen = start.next(GlobalRankActivity.class);
        GiftRankFragment page = charmPage();
        RecyclerView list = page.requireView().findViewById(R.id.rv_list);
        // With four ranked users, three go to the header, which leaves 4 − 3 = 1 row for the list.
        MainStart.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == users.length - 3);
        TextView first = page.requireView().findViewById(R.id.tv_top1);
        assertEquals(users[0].nickname, first.getText().toString());
    }

    @Test
    public void anEarlierGiftCountsInTheWeekTabOnly() throws Exception {
        MainActivity main = start.start("13900000042");
        State.User other = start.backend.state().users.values().stream()
                .filter(u -> u.id != start.user.id).findFirst().get();
        gift(other, 500, 3);
        start.fragment(HomeFragment2.class).binding.rankIcon.performClick();
        screen = start.next(GlobalRankActivity.class);
        GiftRankFragment page = charmPage();
        TextView first = page.requireView().findViewById(R.id.tv_top1);
        // Waits until the page has its starting period (2) and a loaded rank, so the empty first
        // place checked below reflects an answer and not a list still loading.
        MainStart.await(() -> page.getPeriod() == 2 && page.getViewModel().globalRank.getValue() != null);
        // The only gift is three days old, so the starting list has no first place.
        assertEquals("", first.getText().toString());
        page.requireView().findViewById(R.id.tv_week).performClick();
        MainStart.await(() -> other.nickname.contentEquals(first.getText()));
        // After the week tab is clicked the page's period is 3, and the three-day-old gift now
        // ranks first.
        assertEquals(3, page.getPeriod());
    }
}
