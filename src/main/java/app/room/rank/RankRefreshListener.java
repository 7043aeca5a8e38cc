/*
 * Swipe-refresh handler for RankListFragment. It resets paging to 1 and requests the first page;
 * the fragment's observer then sees the spinner, clears the old rows and appends the new ones.
 */
package app.room.rank;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import kotlin.jvm.internal.Intrinsics;

public final class RankRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final RankListFragment fragment;
    public RankRefreshListener(RankListFragment rankListFragment) {
        this.fragment = rankListFragment;
    }

    @Override
    public final void onRefresh() {
        int defaultIndex = RankListFragment.DEFAULT_INDEX;
        RankListFragment fragment =  this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.page = 1;
        fragment.getRankViewModel().fetchOnlineUsers(fragment.getRoomId(), fragment.page,2);
    }
}
