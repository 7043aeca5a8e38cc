/*
 * Restarts the moments list from its first page when the user pulls to refresh.
 */
package app.square.coroutines;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RecommendFragment owner;
    public RefreshListener(RecommendFragment recommendFragment) {
        this.owner = recommendFragment;
    }

    @Override
    public final void onRefresh() {
        RecommendFragment fragment = owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Ending any pending load-more first and resetting page to 1 makes later LoadMoreListener
        // calls continue from page 2.
        fragment.getAdapter().getLoadMoreModule().loadMoreComplete();
        fragment.page = 1;
        fragment.refreshMoments();
    }
}
