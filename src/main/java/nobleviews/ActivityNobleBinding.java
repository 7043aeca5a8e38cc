/*
 * Holds the views of business_activity_noble, each found once by id: the root frame, the back and
 * rules controls, the tab strip, the banner, the privilege text, and an overlay frame with its
 * close text. inflate builds the layout and hands the root to bind, which looks up each view and
 * wraps them. getRoot returns the frame.
 */
package nobleviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * View binding of layout business_activity_noble (the generated binding, written as a plain class).
 */
public final class ActivityNobleBinding implements ViewBinding {
    public final android.widget.FrameLayout rootView;
    public final android.widget.ImageView back;
    public final android.widget.TextView rules;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final com.youth.banner.Banner banner;
    public final android.widget.TextView privilege;
    public final android.widget.FrameLayout overlayView;
    public final android.widget.TextView close;

    public ActivityNobleBinding(android.widget.FrameLayout rootView, android.widget.ImageView back, android.widget.TextView rules, com.google.android.material.tabs.TabLayout tabLayout, com.youth.banner.Banner banner, android.widget.TextView privilege, android.widget.FrameLayout overlayView, android.widget.TextView close) {
        this.rootView = rootView;
        this.back = back;
        this.rules = rules;
        this.tabLayout = tabLayout;
        this.banner = banner;
        this.privilege = privilege;
        this.overlayView = overlayView;
        this.close = close;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityNobleBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no LayoutParams; use the
        // three-argument form when a parent exists.
        return inflate(inflater, null, false);
    }

    public static ActivityNobleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached but with parent, so the root gets the parent's LayoutParams, and
        // adds it only when attachToParent is true. A true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.business_activity_noble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNobleBinding bind(View root) {
        // The root must be a FrameLayout or the cast throws, and a missing id leaves its field
        // null.
        return new ActivityNobleBinding((android.widget.FrameLayout) root, (android.widget.ImageView) root.findViewById(R.id.back), (android.widget.TextView) root.findViewById(R.id.rules), (com.google.android.material.tabs.TabLayout) root.findViewById(R.id.tabLayout), (com.youth.banner.Banner) root.findViewById(R.id.banner), (android.widget.TextView) root.findViewById(R.id.privilege), (android.widget.FrameLayout) root.findViewById(R.id.overlayView), (android.widget.TextView) root.findViewById(R.id.close));
    }
}
