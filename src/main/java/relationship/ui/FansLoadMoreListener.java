/*
 * Adds one to the fans fragment's page and loads it when the adapter asks for more rows; on
 * failure the error observer subtracts it again.
 */
package relationship.ui;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class FansLoadMoreListener implements OnLoadMoreListener {
    public final FansListFragment fragment;

    public FansLoadMoreListener(FansListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        FansListFragment fragment = this.fragment;
        fragment.page++;
        fragment.loadData();
    }
}
