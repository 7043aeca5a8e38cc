package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.decoration.ui.DecorationGoodsFragment;

/**
 * Pull to refresh of a backpack decoration tab: back to page 1 and load it again.
 */
public final class GoodsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DecorationGoodsFragment fragment;

    public GoodsRefreshListener(DecorationGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // page is reset before loadGoods runs, so the load asks for page 1 rather than the page
        // after the last one loaded.
        fragment.page = 1;
        fragment.loadGoods();
    }
}
