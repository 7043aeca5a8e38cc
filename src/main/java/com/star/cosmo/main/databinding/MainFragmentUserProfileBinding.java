/*
 * Binds the profile tab's layout to its root and two text views, looked up by id with no check, so
 * a missing id leaves that field null. inflate passes the given parent and attach flag straight to
 * the inflater.
 */
package com.star.cosmo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/** View binding of layout/main_fragment_user_profile: the profile tab's fields and its relation entry. */
public final class MainFragmentUserProfileBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvSex;
    public final TextView tvRelation;

    private MainFragmentUserProfileBinding(View root) {
        // The root must be a LinearLayout or the cast throws.
        this.rootView = (LinearLayout) root;
        this.tvSex = root.findViewById(R.id.tvSex);
        this.tvRelation = root.findViewById(R.id.tvRelation);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MainFragmentUserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.main_fragment_user_profile, parent, attach));
    }

    public static MainFragmentUserProfileBinding bind(View root) {
        return new MainFragmentUserProfileBinding(root);
    }
}
