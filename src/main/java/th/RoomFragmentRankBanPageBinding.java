/*
 * Holds the frame root, the kicked-user list and its pull-to-refresh wrapper, all passed in
 * already found. getRoot hands back the frame as the page's view.
 */
package th;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of room_fragment_rank_ban_page: the room's kicked-out users, pulled to refresh. */
public final class RoomFragmentRankBanPageBinding implements ViewBinding {
    private final FrameLayout root;
    public final RecyclerView rvList;
    public final SwipeRefreshLayout srLayout;

    /**
     * Takes the views as given, with no lookup and no null check, so the caller must find them in
     * the layout first.
     */
    public RoomFragmentRankBanPageBinding(FrameLayout root, RecyclerView rvList, SwipeRefreshLayout srLayout) {
        this.root = root;
        this.rvList = rvList;
        this.srLayout = srLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
