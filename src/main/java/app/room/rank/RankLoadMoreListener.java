/*
 * Load-more handler for RankListFragment that requests the fragment's current page for its room.
 * The observer advances the page when the result arrives, so after page 1 loads this asks for page
 * 2.
 */
package app.room.rank;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import kotlin.jvm.internal.Intrinsics;

public final class RankLoadMoreListener implements OnLoadMoreListener {
    public final RankListFragment fragment;
    public RankLoadMoreListener(RankListFragment rankListFragment) {
        this.fragment = rankListFragment;
    }

    @Override
    public final void onLoadMore() {
        int defaultIndex = RankListFragment.DEFAULT_INDEX;
        RankListFragment fragment =  this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getRankViewModel().fetchOnlineUsers(fragment.getRoomId(), fragment.page,2);
    }
}
