package app.home;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabSelectionListener class is responsible for handling tab selection for HomeFragment3.
 */
public final class TabSelectionListener3 implements TabLayout.OnTabSelectedListener {

    public final HomeFragment3 fragment;

    public TabSelectionListener3(HomeFragment3 fragment) {
        this.fragment = fragment;
    }

    /**
     * Callback method to indicate that a tab has been selected.
     * @param tab The tab that was selected
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The selected tab must not be null; its custom view is restyled as active.
        kotlin.jvm.internal.Intrinsics.checkNotNull(tab);
        fragment.updateTabStyle(tab, true);
    }

    /**
     * Callback method to indicate that a tab has been unselected.
     * @param tab The tab that was unselected
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Restyles the previously selected tab as inactive so only one tab looks selected.
        fragment.updateTabStyle(tab, false);
    }

    /**
     * Callback method to indicate that a tab has been reselected.
     * @param tab The tab that was reselected
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
