/*
 * Binds the personal home page's layout to typed fields. inflate creates the layout with no
 * parent, and the constructor looks up each view by id. No lookup is checked, so a field whose id
 * is missing from the layout is null and fails only where it is used.
 */
package com.star.cosmo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.star.cosmo.common.view.TitleBarView;

import top.hbsfes.tali.R;

/**
 * View binding of layout/main_activity_personal_home_page: the user's header, the profile tabs and
 * the follow / chat buttons.
 */
public final class MainActivityPersonalHomePageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TitleBarView titleBar;
    public final ImageView ivAvatar;
    public final TextView tvNickname;
    public final TextView tvNumber;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final LinearLayout bottomPanel;
    public final TextView tvFollow;
    public final TextView tvChat;

    /**
     * The root must be a LinearLayout or the cast throws; each lookup below searches the whole
     * tree under it.
     */
    private MainActivityPersonalHomePageBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.titleBar = root.findViewById(R.id.titleBar);
        this.ivAvatar = root.findViewById(R.id.ivAvatar);
        this.tvNickname = root.findViewById(R.id.tvNickname);
        this.tvNumber = root.findViewById(R.id.tvNumber);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewPager);
        this.bottomPanel = root.findViewById(R.id.bottomPanel);
        this.tvFollow = root.findViewById(R.id.tvFollow);
        this.tvChat = root.findViewById(R.id.tvChat);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MainActivityPersonalHomePageBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root is not attached; the caller adds it, for example as the
        // activity's content.
        return bind(inflater.inflate(R.layout.main_activity_personal_home_page, null, false));
    }

    public static MainActivityPersonalHomePageBinding bind(View root) {
        return new MainActivityPersonalHomePageBinding(root);
    }
}
