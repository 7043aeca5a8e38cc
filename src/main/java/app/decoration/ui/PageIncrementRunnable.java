/*
 * A load-more listener for GoodsListFragment. Each trigger raises the owner's page by one before
 * calling loadGoods, so that request reads the new number; for example, page 1 becomes 2 and page
 * 2 is fetched.
 */
package app.decoration.ui;

import kotlin.jvm.internal.Intrinsics;

public final class PageIncrementRunnable implements com.chad.library.adapter.base.listener.OnLoadMoreListener {
    public final GoodsListFragment owner;

    public PageIncrementRunnable(GoodsListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onLoadMore() {
        GoodsListFragment.Companion companion = GoodsListFragment.Companion;
        GoodsListFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.page++;
        owner.loadGoods();
    }
}
