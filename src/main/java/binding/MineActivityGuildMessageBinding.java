/*
 * Wraps a tab strip, a toolbar and a ViewPager2 that the caller has already found, under a compat
 * linear root. Unlike the inflating bindings it has no inflate method, so whoever constructs it
 * must find the views and pass them in. getRoot returns that root for use as content.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** View binding of layout mine_activity_guild_message. */
public final class MineActivityGuildMessageBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;

    public MineActivityGuildMessageBinding(LinearLayoutCompat rootView, TabLayout tabLayout, Toolbar toolbar,
                                           ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
