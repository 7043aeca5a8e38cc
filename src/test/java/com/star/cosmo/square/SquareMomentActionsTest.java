/*
 * Robolectric tests of the actions on a moment row of the recommend feed, run against the
 * SquareRoutes backend state. openFeed takes the feed fragment from page(0) and checks that it
 * shows content. rowOf finds the data index of a user's moment, and tap scrolls to that row and
 * clicks a child view by id. Results are read from the row's MomentsDetails, the stored moment in
 * SquareRoutes, the user's follow and block sets, the latest toast or bottom sheet, or the next
 * started activity. A screen opened through openedScreen is kept in opened and torn down after the
 * test.
 */
package com.star.cosmo.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.Status;
import com.star.cosmo.main.user.PersonalHomePageActivity;
import com.star.cosmo.square.data.MomentsDetails;
import com.star.cosmo.web.ui.WebActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.room.binding.StateRefreshBinding;
import app.square.coroutines.RecommendFragment;
import com.star.cosmo.message.ui.interaction.InteractionFragment;
import databinding.FragmentInteractionBinding;
import stubs.backend.SquareRoutes;
import top.hbsfes.tali.R;
import webconfig.H5Routes;

/**
 * Actions on a moment of the recommend feed: like, follow, comments, delete one's own, blacklist the
 * author, the author's home page, the private chat and the report page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SquareMomentActionsTest extends SquareTestBase {
    RecommendFragment feed;
    /**
     * Controller of the screen built by openedScreen. closeOpened destroys it after the test, and
     * it stays null in tests that open no screen.
     */
    ActivityController<?> opened;

    @After
    public void closeOpened() {
        if (opened != null) {
            opened.pause().stop().destroy();
        }
    }

    /** The screen the row's tap started (from the main screen or, with no context given, the app), started with its intent. */
    <T extends android.app.Activity> T openedScreen(Class<T> expected) {
        // The start may be recorded on the host activity or on the application, depending on the
        // context the row used. getNextStartedActivity removes the intent it returns, so the
        // intent found is kept in the array rather than read a second time.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()) != null
                || (started[0] = org.robolectric.Shadows.shadowOf(app.application).getNextStartedActivity()) != null);
        Intent next = started[0];
        // The started component must be the expected class; the same intent then builds and sets
        // up that activity.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, next).setup();
        opened = controller;
        return controller.get();
    }

    void openFeed() throws Exception {
        feed = page(0);
        // StateLayout's CONTENT status means the page loaded rows, rather than showing empty or
        // error.
        assertEquals(Status.CONTENT, ((StateRefreshBinding) feed.binding).stateLayout.getStatus());
    }

    int rowOf(int userId) {
        // Returns the first index in the adapter's data, which excludes headers, whose moment
        // belongs to the user. It throws AssertionError when no moment of that user is loaded.
        for (int i = 0; i < feed.getAdapter().getData().size(); i++) {
            if (feed.getAdapter().getData().get(i).getUserId() == userId) {
                return i;
            }
        }
        throw new AssertionError("no moment of " + userId);
    }

    void tap(int row, int viewId) {
        RecyclerView list = ((StateRefreshBinding) feed.binding).list;
        // The adapter position is the data row plus the header count. The list scrolls there and
        // waits, because a row off screen has no view holder.
        int position = row + feed.getAdapter().getHeaderLayoutCount();
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    void chooseInSheet(String item) {
        // The latest dialog is taken as the bottom sheet. Its design_bottom_sheet container holds
        // one column whose TextView rows are the options; the first row that matches is clicked,
        // and no match throws.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup column = (ViewGroup) sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        column = (ViewGroup) column.getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            View row = column.getChildAt(i);
            if (row instanceof TextView && item.contentEquals(((TextView) row).getText())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no " + item + " in the sheet");
    }

    stubs.backend.State.User other() {
        // The author used throughout is the user of the second test phone number.
        return backend.state().userOfPhone("13800000002");
    }

    @Test
    public void likeIsSentOnceTheTapsSettle() throws Exception {
        openFeed();
        int row = rowOf(other().id);
        MomentsDetails moment = feed.getAdapter().getData().get(row);
        tap(row, R.id.likePanel);
        // The row's data changes at once, setting the like flag and the count to 1. The backend's
        // likes set gets the user only later, once the taps settle.
        assertEquals(1, moment.getAlreadyThumbsupFlag());
        assertEquals(1, moment.getThumbsupNum());
        SquareRoutes.Moment stored = SquareRoutes.of(backend.state()).moments.get(moment.getMomentsId());
        waitFor(() -> stored.likes.contains(me.id));
    }

    @Test
    public void twoMomentsLikedWithinASecondAreBothSent() throws Exception {
        // A second moment by the same author gives two rows. The loop then finds the next row
        // after first that has that author.
        SquareRoutes.post(backend.state(), other().id, "又一条", "");
        openFeed();
        int first = rowOf(other().id);
        int second = first + 1;
        while (feed.getAdapter().getData().get(second).getUserId() != other().id) {
            second++;
        }
        tap(first, R.id.likePanel);
        tap(second, R.id.likePanel);
        SquareRoutes.Moment one = SquareRoutes.of(backend.state()).moments.get(feed.getAdapter().getData().get(first).getMomentsId());
        SquareRoutes.Moment two = SquareRoutes.of(backend.state()).moments.get(feed.getAdapter().getData().get(second).getMomentsId());
        // Both stored moments must receive the like, so the later tap within the settle time must
        // not drop the earlier one.
        waitFor(() -> two.likes.contains(me.id));
        waitFor(() -> one.likes.contains(me.id));
    }

    @Test
    public void followUpdatesEveryRowOfTheAuthor() throws Exception {
        SquareRoutes.post(backend.state(), other().id, "又一条", "");
        openFeed();
        int row = rowOf(other().id);
        tap(row, R.id.tvFollowState);
        waitFor(() -> me.follows.contains(other().id));
        // Following from one row must set the attention flag on every loaded row of the author,
        // including the extra moment posted here.
        waitFor(() -> feed.getAdapter().getData().stream()
                .filter(m -> m.getUserId() == other().id).allMatch(m -> m.getAlreadyAttentionFlag() == 1));
    }

    /** The texts (name, content) of the list's first row. */
    static String firstRow(InteractionFragment list) {
        // Waits until the list has a child, then joins the first row's username and content with
        // one space.
        RecyclerView rows = ((FragmentInteractionBinding) list.binding).recyclerView;
        waitFor(() -> rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        return ((TextView) row.findViewById(R.id.username)).getText() + " " + ((TextView) row.findViewById(R.id.content)).getText();
    }

    @Test
    public void theAuthorFindsTheLikeAndTheFollowInTheMessages() throws Exception {
        openFeed();
        int row = rowOf(other().id);
        SquareRoutes.Moment liked = SquareRoutes.of(backend.state()).moments.get(feed.getAdapter().getData().get(row).getMomentsId());
        tap(row, R.id.likePanel);
        tap(row, R.id.tvFollowState);
        waitFor(() -> liked.likes.contains(me.id) && me.follows.contains(other().id));
        // not on the liker's own list
        assertEquals(Status.EMPTY, ((FragmentInteractionBinding) app.interactions(0).binding).stateLayout.getStatus());

        // the author (博文) starts the app: 点赞 and 关注 hold 晨曦's
        app.signIn("13800000002", 1);
        app.start();
        // The expected text is the liker's name, a space, then the interaction text, matching how
        // firstRow joins them.
        assertEquals("晨曦 赞了你的动态", firstRow(app.interactions(0)));
        assertEquals("晨曦 关注了你", firstRow(app.interactions(1)));
    }

    @Test
    public void rowOpensItsComments() throws Exception {
        openFeed();
        int row = rowOf(other().id);
        tap(row, R.id.commentPanel);
        Intent next = nextStarted(host);
        assertEquals("com.star.cosmo.square.ui.CommentActivity", next.getComponent().getClassName());
        // The moment is passed as JSON in the extraMomentsDetail extra; only its momentsId field
        // is checked.
        assertTrue(next.getStringExtra("extraMomentsDetail").contains("\"momentsId\":"
                + feed.getAdapter().getData().get(row).getMomentsId()));
    }

    @Test
    public void deleteOwnMoment() throws Exception {
        openFeed();
        int row = rowOf(me.id);
        int id = feed.getAdapter().getData().get(row).getMomentsId();
        tap(row, R.id.ivMore);
        chooseInSheet("删除");
        // The deleted moment must leave the adapter's data.
        waitFor(() -> feed.getAdapter().getData().stream().noneMatch(m -> m.getMomentsId() == id));
        // The backend only marks the moment deleted, so it stays in the moments map.
        assertTrue(SquareRoutes.of(backend.state()).moments.get(id).deleted);
        assertEquals("动态已删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blacklistTheAuthor() throws Exception {
        openFeed();
        tap(rowOf(other().id), R.id.ivMore);
        chooseInSheet("拉黑");
        waitFor(() -> "拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(me.blocked.contains(other().id));
        // Blacklisting the author also removes the follow.
        assertFalse(me.follows.contains(other().id));
    }

    @Test
    public void avatarOpensTheAuthorsHomePage() throws Exception {
        openFeed();
        tap(rowOf(other().id), R.id.avatar);
        PersonalHomePageActivity page = openedScreen(PersonalHomePageActivity.class);
        TextView nickname = page.findViewById(R.id.tvNickname);
        // The nickname fills only once the home page loads the user.
        waitFor(() -> nickname.getText().length() > 0);
        assertEquals(other().nickname, nickname.getText().toString());
    }

    @Test
    public void giftButtonOpensThePrivateChatWithTheAuthor() throws Exception {
        openFeed();
        tap(rowOf(other().id), R.id.ivGift);
        // The chat opened is the private one whose chatId is the author's id as a string.
        assertEquals(String.valueOf(other().id), openedScreen(TUIC2CChatActivity.class).chatId);
    }

    @Test
    public void reportOpensTheReportPageOfTheMoment() throws Exception {
        openFeed();
        int row = rowOf(other().id);
        int id = feed.getAdapter().getData().get(row).getMomentsId();
        tap(row, R.id.ivMore);
        chooseInSheet("举报");
        WebActivity page = openedScreen(WebActivity.class);
        android.webkit.WebView web = page.findViewById(R.id.webView);
        // The report page's URL is REPORT_URL with the moment id, type 2 and the author's id as
        // query parameters.
        assertEquals(H5Routes.REPORT_URL + "?reportId=" + id + "&type=2&userId=" + other().id,
                org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
    }
}
