/*
 * Forwards TabLayout selection changes to HomeFragment.updateTabStyle, marking the newly selected
 * tab active and the previous one inactive. Reselecting a tab changes nothing.
 */
package app.home;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final HomeFragment fragment;

    public TabSelectionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab fails here with NullPointerException before any view is touched.
        Intrinsics.checkNotNull(tab);
        HomeFragment.updateTabStyle(fragment, tab, true);
    }

    @Override
    // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
        HomeFragment.updateTabStyle(fragment, tab, false);
    }
}
