/*
 * Holds the box grid's list, state layout and refresh layout around a FrameLayout root, all passed
 * in by the caller. It inflates and checks nothing, so each field is whatever reference the
 * constructor was given, null included.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;

/** View binding of mine_fragment_my_box: the box items (fragments) grid of the backpack (BoxFragment looks the views up). */
public final class MineFragmentMyBoxBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final StateLayout stateLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public MineFragmentMyBoxBinding(FrameLayout rootView, RecyclerView recyclerView, StateLayout stateLayout,
                                    SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Returns the FrameLayout type, so callers need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
