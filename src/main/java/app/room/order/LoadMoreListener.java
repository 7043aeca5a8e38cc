/*
 * Reacts to the list adapter asking for the next page and routes that request to the fragment it
 * was built with. Type 0 treats the fragment as an OrderListDialog and starts a coroutine that
 * loads that room's orders. Any other type treats it as an OnlineUsersFragment and calls its view
 * model with the room id and page index.
 */
package app.room.order;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.Fragment;

import app.image.GlideImageLoader;
import app.room.rank.OnlineUsersFragment;

import com.star.cosmo.room.ui.rank.RankViewModel;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreListener implements OnLoadMoreListener {
    public final Fragment fragment;
    public final int type;

    public LoadMoreListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    // One listener class serves two screens, selected by type.
    @Override
    public final void onLoadMore() {
        int type = this.type;
        Fragment fragment = this.fragment;
        // The fragment is cast to match type, so building this listener with a mismatched pair
        // throws ClassCastException on the first load-more.
        switch (type) {
            case 0:
                OrderListDialog orderListDialog = (OrderListDialog) fragment;
                Intrinsics.checkNotNullParameter(orderListDialog, "this$0");
                // The page counter moves before the job is launched; reload later resets it to 1.
                orderListDialog.page++;
                int room_id = orderListDialog.room.getRoom_id();
                GlideImageLoader.launchJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(orderListDialog), null, 0, new LoadOrdersLambda(orderListDialog, room_id, null), 3);
                break;
            default:
                OnlineUsersFragment onlineUsersFragment = (OnlineUsersFragment) fragment;
                int defaultIndex = OnlineUsersFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(onlineUsersFragment, "this$0");
                ((RankViewModel) onlineUsersFragment.viewModel.getValue()).r(((Number) onlineUsersFragment.roomId.getValue()).intValue(), onlineUsersFragment.pageIndex, 0);
                break;
        }
    }
}
