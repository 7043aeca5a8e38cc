/*
 * Holds the interaction list screen's root, list, state container and pull-to-refresh layout.
 * There is no inflate or bind method, so whoever builds the binding must find the views and pass
 * them to the public constructor.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;

/** View binding of message_fragment_interaction (an interaction messages list). */
public final class FragmentInteractionBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final StateLayout stateLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stores its arguments as given, without null checks; getRoot returns the rootView passed
     * here.
     */
    public FragmentInteractionBinding(FrameLayout rootView, RecyclerView recyclerView, StateLayout stateLayout,
            SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
