/*
 * Forwards tab selection changes to HomeFragment2.updateTabStyle. A newly selected tab gets the
 * selected style, and the tab losing selection gets the plain style. Reselecting a tab changes
 * nothing.
 */
package app.home;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectionListener2 implements TabLayout.OnTabSelectedListener {
    public final HomeFragment2 fragment;

    public TabSelectionListener2(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab fails here with an exception before any styling.
        Intrinsics.checkNotNull(tab);
        TabLayout.Tab nonNullTab = tab;
        HomeFragment2 f = fragment;
        f.updateTabStyle(nonNullTab, true);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        TabLayout.Tab nonNullTab = tab;
        HomeFragment2 f = fragment;
        f.updateTabStyle(nonNullTab, false);
    }
}
