/*
 * Tests the recommend feed (page 0) and the following feed (page 1) of the square tab against the
 * stub backend. Moments are written into backend.state() before page() opens the fragment. Refresh
 * and load-more are triggered by calling the listener classes directly, in place of gestures. The
 * assertions read the fragment's adapter data, its page counter and the status of its state
 * layout.
 */
package com.star.cosmo.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.drake.statelayout.Status;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.square.data.MomentsDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.room.binding.StateRefreshBinding;
import app.square.coroutines.BannerClickListener;
import app.square.coroutines.LoadMoreListener;
import app.square.coroutines.RecommendFragment;
import app.square.coroutines.RefreshListener;
import com.star.cosmo.square.data.BannerList;
import stubs.backend.SquareRoutes;
import top.hbsfes.tali.R;
import userdata.UserSession;

/** The recommend and following feeds from the square tab: pages, refresh, banner, empty and error states. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SquareFeedTest extends SquareTestBase {
    @Test
    public void firstPageBannerAndLoadMore() throws Exception {
        // Twenty-two moments, more than one page: the first page holds 20 and puts the newest
        // first, so index 0 is the last one posted (i = 21).
        for (int i = 0; i < 22; i++) {
            SquareRoutes.post(backend.state(), me.id, "第" + i + "条", "");
        }
        RecommendFragment feed = page(0);
        assertEquals(Status.CONTENT, ((StateRefreshBinding) feed.binding).stateLayout.getStatus());
        assertEquals(20, feed.getAdapter().getData().size());
        assertEquals("第21条", feed.getAdapter().getData().get(0).getContent());
        // The banner header arrives apart from the first page, so its count is waited for.
        waitFor(() -> feed.getHeaderCount() == 1);
        assertEquals(1, feed.getAdapter().getHeaderLayoutCount());

        // Loading more fetches page 2 and appends it to the 20 rows already shown, after which
        // page is 2.
        new LoadMoreListener(feed).onLoadMore();
        waitFor(() -> feed.getAdapter().getData().size() == 25);
        assertEquals(2, feed.page);
    }

    @Test
    public void refreshShowsANewMoment() throws Exception {
        RecommendFragment feed = page(0);
        int before = feed.getAdapter().getData().size();
        SquareRoutes.post(backend.state(), me.id, "刚刚发布", "");
        // A refresh reloads from page 1, so the moment posted last appears at index 0 and the page
        // counter goes back to 1.
        new RefreshListener(feed).onRefresh();
        waitFor(() -> feed.getAdapter().getData().size() == before + 1);
        MomentsDetails top = feed.getAdapter().getData().get(0);
        assertEquals("刚刚发布", top.getContent());
        assertEquals(1, feed.page);
    }

    @Test
    public void bannerClickOpensItsPage() throws Exception {
        RecommendFragment feed = page(0);
        // The banners load in the view model on their own, so the test waits for the LiveData
        // value.
        waitFor(() -> feed.getViewModel().bannersData.getValue() != null);
        BannerList banners = feed.getViewModel().bannersData.getValue();
        // The banner at index 1 is clicked directly through the listener; the expected target is
        // the poster-publishing screen.
        new BannerClickListener(banners, feed).OnBannerClick(banners.get(1), 1);
        Intent next = nextStarted(host);
        assertEquals("com.star.cosmo.square.ui.PublishPosterActivity", next.getComponent().getClassName());
    }

    @Test
    public void followingFeedIsEmptyThenShowsFollowedUsers() throws Exception {
        // Changes to me are made while holding the backend state's lock, so they don't interleave
        // with other code that holds the same lock.
        synchronized (backend.state()) {
            me.follows.clear();
        }
        RecommendFragment following = page(1);
        assertEquals(Status.EMPTY, ((StateRefreshBinding) following.binding).stateLayout.getStatus());

        // Any user other than me; after following that user, every row of the refreshed following
        // feed must belong to them.
        stubs.backend.State.User other = backend.state().users.values().stream().filter(u -> u.id != me.id).findFirst().get();
        synchronized (backend.state()) {
            me.follows.add(other.id);
        }
        new RefreshListener(following).onRefresh();
        waitFor(() -> !following.getAdapter().getData().isEmpty());
        for (MomentsDetails m : following.getAdapter().getData()) {
            assertEquals(other.id, m.getUserId());
        }
    }

    @Test
    public void refusedFirstPageShowsTheError() throws Exception {
        // The stored token is replaced and saved before the feed opens, so the first page request
        // is refused: the error state shows the session-expired message and the adapter stays
        // empty.
        LoginUserInfoBean login = UserSession.Companion.getInstance().getLoginUserInfo();
        login.setToken("expired");
        UserSession.Companion.getInstance().saveLoginUserInfo(login);
        RecommendFragment feed = page(0);
        StateRefreshBinding binding = (StateRefreshBinding) feed.binding;
        assertEquals(Status.ERROR, binding.stateLayout.getStatus());
        TextView msg = binding.stateLayout.findViewById(R.id.msg);
        assertEquals("登录已失效，请重新登录", msg.getText().toString());
        assertTrue(feed.getAdapter().getData().isEmpty());
    }
}
