/*
 * Exposes the adolescent-mode screen's toolbar and its state and open texts. Callers get an
 * instance from inflate or bind; bind casts the root and looks up each child by id before storing
 * them.
 */
package top.hbsfes.tali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * View binding of layout mine_adolescent_model_activity (the generated binding, written as a plain class).
 */
public final class MineAdolescentModelActivityBinding implements ViewBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat rootView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView state;
    public final android.widget.TextView open;

    public MineAdolescentModelActivityBinding(androidx.appcompat.widget.LinearLayoutCompat rootView, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView state, android.widget.TextView open) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.state = state;
        this.open = open;
    }

    @Override
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static MineAdolescentModelActivityBinding inflate(LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching, so the root's layout_* attributes are
        // dropped.
        return inflate(inflater, null, false);
    }

    public static MineAdolescentModelActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. The explicit addView below attaches
        // when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.mine_adolescent_model_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MineAdolescentModelActivityBinding bind(View root) {
        // state and open are both TextViews, so swapping their ids would still compile and bind
        // the wrong views. A missing id gives null.
        return new MineAdolescentModelActivityBinding((androidx.appcompat.widget.LinearLayoutCompat) root, (androidx.appcompat.widget.Toolbar) root.findViewById(R.id.toolbar), (android.widget.TextView) root.findViewById(R.id.state), (android.widget.TextView) root.findViewById(R.id.open));
    }
}
