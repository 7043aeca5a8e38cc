/*
 * Binds mine_relationship_tab. inflate creates the tree and optionally adds it to a parent, then
 * bind finds the refresh layout, state container and list and casts each to its type. The private
 * constructor stores them with the root. The root must itself be a SwipeRefreshLayout, and getRoot
 * returns it with that type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * View binding of layout mine_relationship_tab (the generated binding, written as a plain class).
 */
public final class RelationshipTabBinding implements ViewBinding {
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;
    /**
     * Looked up by the id refreshLayout; since findViewById also matches the view it is called on,
     * this is the root itself when the root carries that id, and otherwise a descendant.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final com.drake.statelayout.StateLayout stateLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private RelationshipTabBinding(androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, com.drake.statelayout.StateLayout stateLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static RelationshipTabBinding inflate(LayoutInflater inflater) {
        // Creates an unattached tree; the caller must place getRoot() in a hierarchy.
        return inflate(inflater, null, false);
    }

    public static RelationshipTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the layout root; it is added to
        // parent below only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.mine_relationship_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RelationshipTabBinding bind(View root) {
        // A wrong view type throws ClassCastException at its cast, while an absent id gives null,
        // which casts silently and leaves that field null.
        return new RelationshipTabBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) root, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) root.findViewById(R.id.refreshLayout), (com.drake.statelayout.StateLayout) root.findViewById(R.id.stateLayout), (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recyclerView));
    }
}
