package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import relationship.ui.RelationshipTabFragment;

/**
 * Pull to refresh of a visitors / visit-log tab: back to page 1 and request it.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RelationshipTabFragment fragment;

    public RefreshListener(RelationshipTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Load-more is switched off before the reload, so reaching the list's end can't start a
        // next-page request while page 1 is being fetched again.
        fragment.getAdapter().getLoadMoreModule().setEnableLoadMore(false);
        fragment.pageNum = 1;
        fragment.requestData();
    }
}
