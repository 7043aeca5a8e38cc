/*
 * Gives typed access to the about-us screen's version text and its wallet and log rows. inflate
 * creates the layout, bind looks up each child by id, and the constructor just stores the results;
 * getRoot returns the top LinearLayoutCompat.
 */
package top.hbsfes.tali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * View binding of layout mine_about_us_activity (the generated binding, written as a plain class).
 */
public final class MineAboutUsActivityBinding implements ViewBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat rootView;
    public final android.widget.TextView version;
    public final com.star.cosmo.common.view.ItemLayout walletItem;
    public final com.star.cosmo.common.view.ItemLayout logItem;

    public MineAboutUsActivityBinding(androidx.appcompat.widget.LinearLayoutCompat rootView, android.widget.TextView version, com.star.cosmo.common.view.ItemLayout walletItem, com.star.cosmo.common.view.ItemLayout logItem) {
        this.rootView = rootView;
        this.version = version;
        this.walletItem = walletItem;
        this.logItem = logItem;
    }

    @Override
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static MineAboutUsActivityBinding inflate(LayoutInflater inflater) {
        // With no parent, nothing is attached and the layout_* attributes on the layout's root are
        // not applied.
        return inflate(inflater, null, false);
    }

    public static MineAboutUsActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching is left to
        // the next step, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.mine_about_us_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MineAboutUsActivityBinding bind(View root) {
        // A missing id gives a null field rather than an error, while a root that isn't a
        // LinearLayoutCompat throws ClassCastException.
        return new MineAboutUsActivityBinding((androidx.appcompat.widget.LinearLayoutCompat) root, (android.widget.TextView) root.findViewById(R.id.version), (com.star.cosmo.common.view.ItemLayout) root.findViewById(R.id.walletItem), (com.star.cosmo.common.view.ItemLayout) root.findViewById(R.id.logItem));
    }
}
