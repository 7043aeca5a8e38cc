/*
 * Drives the comment screen of one moment from start to finish. A moment, and optionally some
 * comments, is written straight into the stub backend's state. The square feed is then opened, the
 * moment's comment panel is tapped, and the intent that tap starts is used to build
 * CommentActivity. The screen loads its comments only once, when it is built, so any comments must
 * be stored between post and show; open is for tests that need none. The fields activity, binding
 * and momentId are filled by post and show, and every helper and test reads them afterwards.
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

import com.star.cosmo.square.ui.CommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.room.binding.CommentActivityBinding;
import stubs.backend.SquareRoutes;
import stubs.backend.State;
import top.hbsfes.tali.R;

/** The comment screen of a moment, opened as the feed opens it (the moment as JSON in extraMomentsDetail). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SquareCommentTest extends SquareTestBase {
    CommentActivity activity;
    CommentActivityBinding binding;
    /**
     * Id returned by SquareRoutes.post; show searches the feed for it, so post must run before
     * show.
     */
    int momentId;

    /**
     * The author of every posted moment, looked up anew in the backend state on each call; the
     * signed-in user me is the one who acts.
     */
    State.User author() {
        return backend.state().userOfPhone("13800000002");
    }

    /** Posts a moment of the author, then opens its comments from the square tab's feed. */
    void open(String image) throws Exception {
        post(image);
        show();
    }

    void post(String image) {
        momentId = SquareRoutes.post(backend.state(), author().id, "广场上的一条动态", image);
    }

    /** Opens the comments of the posted moment (comments added before it, so the screen's one load sees them). */
    void show() throws Exception {
        app.square.coroutines.RecommendFragment feed = page(0);
        // Walks the feed's data until it reaches the posted moment, so the moment must be among
        // the loaded rows; an id that isn't there runs past the end and throws.
        int row = 0;
        while (feed.getAdapter().getData().get(row).getMomentsId() != momentId) {
            row++;
        }
        RecyclerView list = ((app.room.binding.StateRefreshBinding) feed.binding).list;
        // Adapter positions count header rows (such as the banner) before the data, so a data row
        // of 3 with one header becomes position 4.
        int position = row + feed.getAdapter().getHeaderLayoutCount();
        list.scrollToPosition(position);
        waitFor(() -> {
            list.requestLayout(); // a row bound after the last traversal shows on the next one
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.commentPanel).performClick();
        // The click only records the started intent on host; building the activity from that
        // intent gives it the same extras the feed sent.
        Intent intent = nextStarted(host);
        activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        binding = (CommentActivityBinding) activity.getBinding();
    }

    void send(String text) {
        binding.commentInput.setText(text);
        binding.tvSend.performClick();
    }

    void tapComment(int position, int viewId) {
        RecyclerView list = binding.commentsRecyclerView;
        // viewId 0 taps the whole row; any other value taps that child view of the row.
        waitFor(() -> {
            list.requestLayout(); // a row bound after the last traversal shows on the next one
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
    }

    void chooseInSheet(String item) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The entries are the children of the bottom sheet's first child; each child is cast to
        // TextView as it is compared.
        ViewGroup column = (ViewGroup) ((ViewGroup) sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            if (item.contentEquals(((TextView) column.getChildAt(i)).getText())) {
                column.getChildAt(i).performClick();
                return;
            }
        }
        // Reached only when no entry's text equals item.
        throw new AssertionError("no " + item);
    }

    @Test
    public void showsTheMomentAndPostsAComment() throws Exception {
        // A comment on another moment id is stored first, so the count of 1 below also shows that
        // only this moment's comments are loaded.
        SquareRoutes.comment(backend.state(), 0, author().id, "别处的评论");
        post("");
        SquareRoutes.comment(backend.state(), momentId, author().id, "沙发");
        show();
        waitFor(() -> activity.getCommentAdapter().getData().size() == 1);
        assertEquals("广场上的一条动态", binding.tvContent.getText().toString());
        assertEquals(author().nickname, binding.tvNickname.getText().toString());

        send("说得好");
        waitFor(() -> activity.getCommentAdapter().getData().size() == 2);
        assertEquals("说得好", activity.getCommentAdapter().getData().get(1).getContent());
        // A comment that was accepted leaves the input empty.
        assertEquals("", binding.commentInput.getText().toString());
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        open("");
        send("");
        assertEquals("发布的评论不能为空", ShadowToast.getTextOfLatestToast());
        // Gives pending work a chance to run before the check that no comment reached the backend.
        waitFor(() -> true);
        assertTrue(SquareRoutes.of(backend.state()).comments.isEmpty());
    }

    @Test
    public void replyLikeAndDeleteComments() throws Exception {
        post("");
        int theirs = SquareRoutes.comment(backend.state(), momentId, author().id, "楼主的话");
        show();
        waitFor(() -> activity.getCommentAdapter().getData().size() == 1);

        // Tapping the whole row makes that comment the reply target, so the next send carries its
        // comment id and its user id.
        tapComment(0, 0);
        assertEquals(theirs, activity.replyComment.getCommentId());
        send("回你一句");
        waitFor(() -> activity.getCommentAdapter().getData().size() == 2);
        SquareRoutes.Comment reply = SquareRoutes.of(backend.state()).comments.values().stream()
                .filter(c -> c.userId == me.id).findFirst().get();
        assertEquals(theirs, reply.replyCommentId);
        assertEquals(author().id, reply.replyUserId);

        tapComment(0, R.id.commentLike);
        waitFor(() -> SquareRoutes.of(backend.state()).comments.get(theirs).likes.contains(me.id));

        // Position 1 is the reply written by me; the backend keeps the comment and marks it
        // deleted, which is why the reply object is checked afterwards.
        tapComment(1, R.id.commentDelete);
        waitFor(() -> activity.getCommentAdapter().getData().size() == 1);
        assertTrue(reply.deleted);
        assertEquals("评论已删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followLikeAndBlacklistTheAuthor() throws Exception {
        // Cleared first, so the follow button starts in the not-followed state.
        me.follows.clear();
        open("");
        binding.tvFollowState.performClick();
        waitFor(() -> me.follows.contains(author().id) && "已关注".contentEquals(binding.tvFollowState.getText()));

        binding.likePanel.performClick();
        // The like count changes on screen right away; the backend record is only waited for
        // below.
        assertEquals("1", binding.tvLikeNum.getText().toString());
        waitFor(() -> SquareRoutes.of(backend.state()).moments.get(momentId).likes.contains(me.id));
        // the feed behind shows the like too (the screen's SquareEvent)
        app.square.coroutines.RecommendFragment feed = page(0);
        waitFor(() -> feed.getAdapter().getData().stream()
                .anyMatch(m -> m.getMomentsId() == momentId && m.getAlreadyThumbsupFlag() == 1 && m.getThumbsupNum() == 1));

        binding.ivMore.performClick();
        chooseInSheet("拉黑");
        waitFor(() -> "拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(me.blocked.contains(author().id));

        binding.ivMore.performClick();
        chooseInSheet("移出黑名单");
        waitFor(() -> "已移出黑名单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(me.blocked.contains(author().id));
    }

    @Test
    public void picturesOpenInTheViewer() throws Exception {
        // Two media entries, an image and then an mp4; the holder at position 1 is the second one.
        open("https://cdn.example/a.png,https://cdn.example/b.mp4");
        RecyclerView images = binding.imagesRecyclerView;
        waitFor(() -> images.findViewHolderForAdapterPosition(1) != null);
        images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivImage).performClick();
        waitFor(() -> true);
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
    }
}
