/*
 * Binds mine_relationship_list. inflate creates the tree and optionally adds it to a parent, then
 * bind finds the refresh layout, state container and list and casts each one. The private
 * constructor stores the results. The root must itself be a SwipeRefreshLayout, and getRoot
 * returns it with that type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * View binding of layout mine_relationship_list (the generated binding, written as a plain class).
 */
public final class RelationshipListBinding implements ViewBinding {
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;
    /**
     * Looked up by the id srLayout; because findViewById also checks the view it is called on,
     * this is the root itself if the root carries that id, and otherwise a descendant.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srLayout;
    public final com.drake.statelayout.StateLayout stateLayout;
    public final androidx.recyclerview.widget.RecyclerView rvList;

    private RelationshipListBinding(androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout srLayout, com.drake.statelayout.StateLayout stateLayout, androidx.recyclerview.widget.RecyclerView rvList) {
        this.rootView = rootView;
        this.srLayout = srLayout;
        this.stateLayout = stateLayout;
        this.rvList = rvList;
    }

    @Override
    public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static RelationshipListBinding inflate(LayoutInflater inflater) {
        // Creates an unattached tree; the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static RelationshipListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the layout root; attaching happens
        // below only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.mine_relationship_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RelationshipListBinding bind(View root) {
        // The explicit casts throw ClassCastException on a wrong type, while an absent id gives
        // null, which casts without error and leaves that field null.
        return new RelationshipListBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) root, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) root.findViewById(R.id.srLayout), (com.drake.statelayout.StateLayout) root.findViewById(R.id.stateLayout), (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.rvList));
    }
}
