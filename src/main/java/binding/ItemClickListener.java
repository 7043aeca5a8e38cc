/*
 * Wraps a root linear layout with two text views and a toolbar. Inflation creates the tree
 * unattached and adds it to the parent only on request; bind then looks up each child by id and
 * casts it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * View binding of layout mine_real_name_show_activity (the generated binding, written as a plain class).
 */
public final class ItemClickListener implements ViewBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat rootView;
    public final android.widget.TextView idcard;
    public final android.widget.TextView name;
    public final androidx.appcompat.widget.Toolbar toolbar;

    public ItemClickListener(androidx.appcompat.widget.LinearLayoutCompat rootView, android.widget.TextView idcard, android.widget.TextView name, androidx.appcompat.widget.Toolbar toolbar) {
        this.rootView = rootView;
        this.idcard = idcard;
        this.name = name;
        this.toolbar = toolbar;
    }

    @Override
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static ItemClickListener inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from its attributes.
        return inflate(inflater, null, false);
    }

    public static ItemClickListener inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached makes the call return the layout root that bind needs.
        View root = inflater.inflate(R.layout.mine_real_name_show_activity, parent, false);
        // A true flag with a null parent fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemClickListener bind(View root) {
        // Absent ids give null fields, and mismatched view types fail the cast immediately.
        return new ItemClickListener((androidx.appcompat.widget.LinearLayoutCompat) root, (android.widget.TextView) root.findViewById(R.id.idcard), (android.widget.TextView) root.findViewById(R.id.name), (androidx.appcompat.widget.Toolbar) root.findViewById(R.id.toolbar));
    }
}
