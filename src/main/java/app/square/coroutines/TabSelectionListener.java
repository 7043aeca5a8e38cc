/*
 * Keeps the tab visuals in sync by restyling a tab through SquareFragment.updateTabStyle whenever
 * it gains or loses selection. Reselecting a tab changes nothing.
 */
package app.square.coroutines;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final SquareFragment fragment;

    public TabSelectionListener(SquareFragment squareFragment) {
        this.fragment = squareFragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null selected tab throws here, while onTabUnselected passes its tab on unchecked.
        Intrinsics.checkNotNull(tab);
        fragment.updateTabStyle(tab, true);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        fragment.updateTabStyle(tab, false);
    }
}
