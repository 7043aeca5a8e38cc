/*
 * Holds the search screen's views, found once by id so the activity can reach them as fields.
 * inflate builds the layout without a parent and hands it to bind, which casts the root and looks
 * up the three children.
 */
package com.star.cosmo.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * View binding of layout/search_activity_search: the keyword box, its search button and the list
 * of results.
 */
public final class SearchActivitySearchBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etSearch;
    public final TextView tvSearch;
    public final RecyclerView rvList;

    private SearchActivitySearchBinding(LinearLayout rootView, EditText etSearch, TextView tvSearch, RecyclerView rvList) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.tvSearch = tvSearch;
        this.rvList = rvList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SearchActivitySearchBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root unattached, free for the caller to
        // attach.
        return bind(inflater.inflate(R.layout.search_activity_search, null, false));
    }

    public static SearchActivitySearchBinding bind(View root) {
        // The root must be the layout's LinearLayout, or the cast throws ClassCastException.
        return new SearchActivitySearchBinding((LinearLayout) root, root.findViewById(R.id.etSearch),
                root.findViewById(R.id.tvSearch), root.findViewById(R.id.rvList));
    }
}
