/*
 * Forwards every swipe-to-refresh gesture to the fragment's loadBoxData; the listener holds the
 * fragment for as long as it lives.
 */
package app.decoration.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh of the backpack's fragments tab (BoxFragment): the item bag is loaded again.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BoxFragment fragment;

    public RefreshListener(BoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.loadBoxData();
    }
}
