/*
 * Loads the next page of moments when the list reaches its end.
 */
package app.square.coroutines;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreListener implements com.chad.library.adapter.base.listener.OnLoadMoreListener {
    public final RecommendFragment owner;

    public LoadMoreListener(RecommendFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadMore() {
        RecommendFragment recommendFragment = this.owner;
        Intrinsics.checkNotNullParameter(recommendFragment, "this$0");
        // The page is advanced before the request, so on page 1 this fetches page 2.
        // RefreshListener resets it to 1.
        recommendFragment.page++;
        recommendFragment.requestMoments();
    }
}
