/*
 * Load-more callback that raises ContactListFragment's page before calling loadData, so the
 * request asks for the page after the current one.
 */
package relationship.ui;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Moves the friends list to the next page and loads it.
 */
public final class ContactLoadMoreListener implements OnLoadMoreListener {
    public final ContactListFragment fragment;

    public ContactLoadMoreListener(ContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        fragment.page++;
        fragment.loadData();
    }
}
