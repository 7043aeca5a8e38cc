/*
 * On a pull-to-refresh, switches the fragment's list back to its first page and calls loadData.
 */
package common;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import relationship.ui.ContactListFragment;

/**
 * Resets the friends list to page 1 and reloads it; load-more stays off until the answer comes.
 */
public final class ContactRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ContactListFragment fragment;

    public ContactRefreshListener(ContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Load-more is switched off and its loading state cleared before the page is reset, so
        // scrolling does not start a load-more while page 1 reloads.
        fragment.adapter.getLoadMoreModule().setEnableLoadMore(false);
        fragment.page = 1;
        fragment.adapter.getLoadMoreModule().loadMoreComplete();
        fragment.loadData();
    }
}
