/*
 * Holds the views of a list screen that combines pull-to-refresh, a state layout and a
 * RecyclerView, with getRoot returning the outer frame.
 */
package app.room.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drake.statelayout.StateLayout;

import androidx.viewbinding.ViewBinding;

public final class StateRefreshBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView list;
    public final StateLayout stateLayout;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Each argument has a distinct type, so a call with arguments out of order fails to compile
     * instead of wiring the wrong view.
     */
    public StateRefreshBinding(FrameLayout rootView, RecyclerView recyclerView, StateLayout stateLayout, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = rootView;
        this.list = recyclerView;
        this.stateLayout = stateLayout;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return root;
    }
}
