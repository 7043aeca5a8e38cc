/*
 * Wraps the relationship screen's toolbar, title, tab strip and pager. inflate makes the view
 * tree, and bind finds each child by id and builds the object through the private constructor, so
 * bind is the only way to get an instance.
 */
package top.hbsfes.tali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import top.hbsfes.tali.R;

/**
 * View binding of layout mine_activity_relationship (the generated binding, written as a plain class).
 */
public final class MineActivityRelationshipBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView title;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Private: instances come only from bind, which fills every field from one root.
     */
    private MineActivityRelationshipBinding(android.widget.LinearLayout rootView, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView title, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.title = title;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static MineActivityRelationshipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MineActivityRelationshipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take layout params from it.
        // addView then attaches only on request, and a null parent with attachToParent true fails
        // there.
        View root = inflater.inflate(R.layout.mine_activity_relationship, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MineActivityRelationshipBinding bind(View root) {
        // A missing id leaves that field null, and the root cast throws if the layout's root isn't
        // a LinearLayout.
        return new MineActivityRelationshipBinding((android.widget.LinearLayout) root, (androidx.appcompat.widget.Toolbar) root.findViewById(R.id.toolbar), (android.widget.TextView) root.findViewById(R.id.title), (com.google.android.material.tabs.TabLayout) root.findViewById(R.id.tabLayout), (androidx.viewpager2.widget.ViewPager2) root.findViewById(R.id.viewPager));
    }
}
