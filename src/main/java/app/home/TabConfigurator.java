/*
 * Titles the tabs of a HomeFragment2 pager from a string-array resource, one string per position.
 */
package app.home;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import top.hbsfes.tali.R;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final HomeFragment2 homeFragment;

    public TabConfigurator(HomeFragment2 homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // The array is read again for each tab, and position 2 gets the third string. position
        // must stay below the array length, or indexing throws ArrayIndexOutOfBoundsException.
        String[] stringArray = this.homeFragment.getResources().getStringArray(R.array.home_tab_list);
        tab.setText(stringArray[position]);
    }
}
