/*
 * Load-more listener that moves its GiftBagFragment to the next page and has it load the gift list
 * again.
 */
package app.decoration.ui;

import kotlin.jvm.internal.Intrinsics;

public final class CounterRefreshListener implements com.chad.library.adapter.base.listener.OnLoadMoreListener {
    public final GiftBagFragment owner;

    public CounterRefreshListener(GiftBagFragment giftBagFragment) {
        this.owner = giftBagFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnLoadMoreListener
    public final void onLoadMore() {
        GiftBagFragment giftBagFragment = this.owner;
        GiftBagFragment.Companion companion = GiftBagFragment.INSTANCE;
        Intrinsics.checkNotNullParameter(giftBagFragment, "this$0");
        // Incremented before loading, so loadGiftList sees the new value; for example, page 1
        // becomes 2 before the call.
        giftBagFragment.page++;
        giftBagFragment.loadGiftList();
    }
}
