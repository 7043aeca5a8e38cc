/*
 * TabLayoutMediator calls this once for each tab to label it with the category name found at the
 * same position in the entity's tab list.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.star.cosmo.home.bean.QuickMultipleEntity;
import com.star.cosmo.home.bean.RoomCategoryBeanItem;

import java.util.List;

import top.hbsfes.tali.R;

/**
 * Labels the party page's category tabs with the category names, by position, each on its own view
 * (home_party_tab_view), which HomeFragment.updateTabStyle styles as the selection moves.
 */
public final class CategoryTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final QuickMultipleEntity entity;

    public CategoryTabConfigurator(QuickMultipleEntity entity) {
        this.entity = entity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // position indexes the tab list directly, so the list needs at least as many entries as
        // the pager has pages; position 2 takes the third category's name.
        List<RoomCategoryBeanItem> tabs = entity.getTabList();
        tab.setText(tabs.get(position).getName());
        // The name goes both into the tab's own text and into the custom view's tabtext; the view
        // is inflated without a parent because setCustomView attaches it.
        View tabView = LayoutInflater.from(tab.parent.getContext()).inflate(R.layout.home_party_tab_view, null);
        ((TextView) tabView.findViewById(R.id.tabtext)).setText(tabs.get(position).getName());
        tab.setCustomView(tabView);
    }
}
