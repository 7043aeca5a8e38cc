/*
 * Serves two unrelated callbacks; each casts target to a different type. A refresh on the goods
 * fragment resets paging and reloads the goods. As a listener event, it passes a MediaMetadata to
 * each Player.Listener.
 */
package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.decoration.ui.DecorationGoodsFragment;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;

public final class ReloadListener implements ListenerSet.Event, SwipeRefreshLayout.OnRefreshListener {

    public final Object target;

    public ReloadListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        DecorationGoodsFragment decorationGoodsFragment = (DecorationGoodsFragment) target;
        DecorationGoodsFragment.Companion companion = DecorationGoodsFragment.Companion;
        Intrinsics.checkNotNullParameter(decorationGoodsFragment, "");
        // Goes back to the first page and clears the load-more state before fetching again.
        decorationGoodsFragment.page = 1;
        decorationGoodsFragment.goodsAdapter.getLoadMoreModule().loadMoreComplete();
        decorationGoodsFragment.loadGoods();
    }

    @Override
    public final void invoke(Object obj) {
        // The object being wrapped must be a MediaMetadata when this is used as a listener event.
        MediaMetadata player = (MediaMetadata) target;
        ((Player.Listener) obj).onMediaMetadataChanged(player);
    }
}
