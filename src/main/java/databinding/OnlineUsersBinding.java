/*
 * Holds the online users page's refreshing root, its list and the user count label. Nothing here
 * inflates or looks up views: the caller supplies them to the public constructor, and getRoot
 * returns the root typed as SwipeRefreshLayout.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of room_fragment_rank_online_page: the room's users, their count; the root refreshes. */
public final class OnlineUsersBinding implements ViewBinding {
    private final SwipeRefreshLayout root;
    public final RecyclerView rvList;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView tvOnlineCount;

    /**
     * root and refreshLayout are separate parameters, each stored as given; nothing here makes
     * them the same view.
     */
    public OnlineUsersBinding(SwipeRefreshLayout root, RecyclerView rvList, SwipeRefreshLayout refreshLayout,
                              TextView tvOnlineCount) {
        this.root = root;
        this.rvList = rvList;
        this.refreshLayout = refreshLayout;
        this.tvOnlineCount = tvOnlineCount;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }
}
