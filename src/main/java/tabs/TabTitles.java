/*
 * Tab configuration for a TabLayoutMediator that labels each tab from titles.
 */
package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** Names each tab by its position in a list of titles. */
public final class TabTitles implements TabLayoutMediator.TabConfigurationStrategy {
    public final String[] titles;

    public TabTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position must be below titles.length or this throws.
        tab.setText(titles[position]);
    }
}
