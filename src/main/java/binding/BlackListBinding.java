/*
 * Wraps a root linear layout with a RecyclerView, a StateLayout and a SwipeRefreshLayout found
 * inside it. Inflation goes one way only: create the tree detached, add it to the parent if the
 * flag asks, then bind looks up the three children by id and casts each. The fields are final, so
 * one binding always points at the views of one inflation.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * View binding of layout mine_blacklist_activity (the generated binding, written as a plain class).
 */
public final class BlackListBinding implements ViewBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat rootView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.drake.statelayout.StateLayout stateLayout;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    public BlackListBinding(androidx.appcompat.widget.LinearLayoutCompat rootView, androidx.recyclerview.widget.RecyclerView recyclerView, com.drake.statelayout.StateLayout stateLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static BlackListBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ XML attributes are dropped and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static BlackListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the layout root itself rather than the parent, and
        // bind relies on that.
        View root = inflater.inflate(R.layout.mine_blacklist_activity, parent, false);
        // A true flag requires a parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BlackListBinding bind(View root) {
        // An absent id yields a null field that only fails later on use; a view of another type
        // fails here with ClassCastException.
        return new BlackListBinding((androidx.appcompat.widget.LinearLayoutCompat) root, (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recyclerView), (com.drake.statelayout.StateLayout) root.findViewById(R.id.stateLayout), (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) root.findViewById(R.id.swipeRefreshLayout));
    }
}
