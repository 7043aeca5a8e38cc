/*
 * Restarts the fans list on pull-to-refresh; load-more is marked complete first, so the error
 * observer, which only decrements page while loading more, cannot drop page below 1.
 */
package relationship.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FansRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FansListFragment fragment;

    public FansRefreshListener(FansListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.adapter.getLoadMoreModule().setEnableLoadMore(false);
        this.fragment.page = 1;
        this.fragment.adapter.getLoadMoreModule().loadMoreComplete();
        this.fragment.loadData();
    }
}
