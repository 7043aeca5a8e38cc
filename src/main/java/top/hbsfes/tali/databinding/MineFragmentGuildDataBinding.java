/*
 * Wraps one guild data page: a StateLayout for page states, a pull-to-refresh wrapper and the
 * list. inflate builds the layout, bind locates the three children, and the private constructor
 * stores them with the frame root.
 */
package top.hbsfes.tali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;

import top.hbsfes.tali.R;

/** View binding of layout mine_fragment_guild_data (a page of the guild data screen). */
public final class MineFragmentGuildDataBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final StateLayout stateLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;

    /**
     * Private, so every instance comes from bind.
     */
    private MineFragmentGuildDataBinding(FrameLayout rootView, StateLayout stateLayout,
                                         SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.stateLayout = stateLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static MineFragmentGuildDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MineFragmentGuildDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params only. Attaching waits for the check below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.mine_fragment_guild_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MineFragmentGuildDataBinding bind(View root) {
        // findChildViewById searches the root's child views, not the root itself, and returns null
        // when an id is absent. Its generic return is cast to each parameter's type, so a wrong
        // view type fails here in bind.
        return new MineFragmentGuildDataBinding((FrameLayout) root, ViewBindings.findChildViewById(root, R.id.stateLayout),
                ViewBindings.findChildViewById(root, R.id.swipeRefreshLayout),
                ViewBindings.findChildViewById(root, R.id.recyclerView));
    }
}
