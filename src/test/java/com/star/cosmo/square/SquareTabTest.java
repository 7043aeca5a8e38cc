/*
 * Checks the square tab's header and its publish button on a signed-in main screen. The header
 * must carry two custom tab views labelled "推荐" and "关注"; the selected label is 24sp and shrinks
 * to 20sp once the other tab is picked. Selecting the second tab adds the following feed while the
 * recommend feed stays. A verified user's publish click starts PublishPosterActivity; an
 * unverified one gets the dialog and no screen. SquareTestBase signs in before each test.
 */
package com.star.cosmo.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.room.binding.TabsBinding;
import app.square.coroutines.FollowingFragment;
import app.square.coroutines.RecommendFragment;
import app.square.coroutines.SquareFragment;
import mf.CommonDialog;
import top.hbsfes.tali.R;

/** The square tab: its 推荐 / 关注 tabs over the two feeds, and the publish button behind the real-name gate. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SquareTabTest extends SquareTestBase {

    /**
     * Exists only so the tests read the same way; all the work is in openSquare().
     */
    private SquareFragment open() throws Exception {
        return openSquare();
    }

    @Test
    public void tabsShowTheTwoFeeds() throws Exception {
        SquareFragment square = open();
        TabsBinding binding = (TabsBinding) square.binding;
        assertEquals(2, binding.tabs.getTabCount());
        TextView first = binding.tabs.getTabAt(0).getCustomView().findViewById(R.id.tabtext);
        TextView second = binding.tabs.getTabAt(1).getCustomView().findViewById(R.id.tabtext);
        assertEquals("推荐", first.getText().toString());
        assertEquals("关注", second.getText().toString());
        // Text size is in pixels, so dividing by scaledDensity gives sp: at a scaledDensity of 2,
        // 48px reads as 24sp; the tolerance is 0.1.
        assertEquals(24f, first.getTextSize() / square.getResources().getDisplayMetrics().scaledDensity, 0.1f);

        binding.tabs.selectTab(binding.tabs.getTabAt(1));
        // Waits for the following feed to be added, then checks the recommend feed was kept rather
        // than replaced.
        waitFor(() -> AppMain.find(host, FollowingFragment.class) != null);
        assertTrue(AppMain.find(host, RecommendFragment.class) != null);
        assertEquals(20f, first.getTextSize() / square.getResources().getDisplayMetrics().scaledDensity, 0.1f);
    }

    @Test
    public void publishOpensThePublishScreenWhenVerified() throws Exception {
        SquareFragment square = open();
        ((TabsBinding) square.binding).titleView.performClick();
        Intent next = nextStarted(square.requireActivity());
        assertEquals("com.star.cosmo.square.ui.PublishPosterActivity", next.getComponent().getClassName());
    }

    @Test
    public void publishAsksForRealNameFirst() throws Exception {
        // Signs in again as the same phone with the identity flag 0, replacing the verified
        // sign-in that @Before made, before anything is opened.
        signInAs("13800000003", 0);
        SquareFragment square = open();
        ((TabsBinding) square.binding).titleView.performClick();
        waitFor(() -> square.dialog != null && square.dialog.isAdded());
        CommonDialog dialog = square.dialog;
        assertEquals("发送动态需要实名", dialog.title);
        // A null next intent means the click started no screen at all.
        assertTrue(shadowOf(square.requireActivity()).getNextStartedActivity() == null);
    }
}
