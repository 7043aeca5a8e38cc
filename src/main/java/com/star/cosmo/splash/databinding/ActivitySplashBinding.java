/*
 * Gives the launch screen its root, title and message views as fields. inflate creates the layout
 * with no parent and hands it to bind, which fails at once if either text view is missing.
 */
package com.star.cosmo.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * View binding of layout/activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView title;
    public final TextView message;

    private ActivitySplashBinding(FrameLayout rootView, TextView title, TextView message) {
        this.rootView = rootView;
        this.title = title;
        this.message = message;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_splash, null, false);
        return bind(root);
    }

    public static ActivitySplashBinding bind(View root) {
        TextView title = root.findViewById(R.id.splash_title);
        TextView message = root.findViewById(R.id.splash_message);
        // Throwing here means a layout without both ids fails at binding time, not at the first
        // use of a field.
        if (title == null || message == null) {
            throw new NullPointerException("Missing required view in activity_splash");
        }
        // The root must be a FrameLayout, or the cast throws.
        return new ActivitySplashBinding((FrameLayout) root, title, message);
    }
}
