package app.decoration.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Load-more task: advances to the next page before requesting it, so each call fetches a new page.
 */
public final class PageIncrementRunnable implements paging.Task {
    public final GoodsListFragment owner;

    public PageIncrementRunnable(GoodsListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void run() {
        GoodsListFragment.Companion companion = GoodsListFragment.Companion;
        GoodsListFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.page++;
        owner.loadGoods();
    }
}
