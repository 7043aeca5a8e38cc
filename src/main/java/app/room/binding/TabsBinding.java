/*
 * Holds a tabbed screen's views: the tab bar, the pager, the title text and the frame that getRoot
 * returns.
 */
package app.room.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabsBinding implements ViewBinding {
    public final FrameLayout root;
    public final ViewPager2 viewPager;
    public final TabLayout tabs;
    public final TextView titleView;

    /**
     * Tabs and title come before the pager here, unlike the field order; all the types differ, so
     * a mix-up fails at compile time.
     */
    public TabsBinding(FrameLayout rootView, TabLayout tabLayout, TextView textView, ViewPager2 vp) {
        this.root = rootView;
        this.tabs = tabLayout;
        this.titleView = textView;
        this.viewPager = vp;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return root;
    }
}
