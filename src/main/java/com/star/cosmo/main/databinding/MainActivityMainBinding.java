/*
 * Binds the main screen's layout to typed fields. inflate creates the layout with no parent, and
 * bind looks up the pager and the tab bar by id. Both views are required, so a layout missing
 * either one fails at once with a NullPointerException rather than at first use.
 */
package com.star.cosmo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import top.hbsfes.tali.R;

/**
 * View binding of layout/main_activity_main: the tab pages over the bottom tab bar.
 */
public final class MainActivityMainBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;

    private MainActivityMainBinding(LinearLayout rootView, ViewPager2 viewPager, TabLayout tabLayout) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MainActivityMainBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the caller must attach the root itself.
        return bind(inflater.inflate(R.layout.main_activity_main, null, false));
    }

    public static MainActivityMainBinding bind(View root) {
        ViewPager2 viewPager = root.findViewById(R.id.viewPager);
        TabLayout tabLayout = root.findViewById(R.id.tabLayout);
        if (viewPager == null || tabLayout == null) {
            throw new NullPointerException("Missing required view in main_activity_main");
        }
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException.
        return new MainActivityMainBinding((LinearLayout) root, viewPager, tabLayout);
    }
}
