/*
 * Inflates mine_activity_search and binds its back button, search field, state layout and list
 * under a LinearLayout root by plain lookups. bind checks nothing, so a view absent from the
 * layout leaves its field null instead of throwing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * View binding of layout mine_activity_search (the generated binding, written as a plain class).
 */
public final class GuildSearchBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.ImageView back;
    public final android.widget.EditText searchInput;
    public final com.drake.statelayout.StateLayout stateLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private GuildSearchBinding(android.widget.LinearLayout rootView, android.widget.ImageView back, android.widget.EditText searchInput, com.drake.statelayout.StateLayout stateLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.back = back;
        this.searchInput = searchInput;
        this.stateLayout = stateLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static GuildSearchBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    public static GuildSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to parent, while
        // the attach is left to the explicit addView below.
        View root = inflater.inflate(R.layout.mine_activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GuildSearchBinding bind(View root) {
        // Each lookup is cast to its field's type; a view of another class under one of these ids
        // throws ClassCastException here.
        return new GuildSearchBinding((android.widget.LinearLayout) root, (android.widget.ImageView) root.findViewById(R.id.back), (android.widget.EditText) root.findViewById(R.id.searchInput), (com.drake.statelayout.StateLayout) root.findViewById(R.id.stateLayout), (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recyclerView));
    }
}
