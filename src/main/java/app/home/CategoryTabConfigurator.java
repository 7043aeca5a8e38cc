package app.home;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.star.cosmo.home.bean.QuickMultipleEntity;
import com.star.cosmo.home.bean.RoomCategoryBeanItem;

import java.util.List;

/**
 * Labels the party page's category tabs with the category names, by position.
 */
public final class CategoryTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final QuickMultipleEntity entity;

    public CategoryTabConfigurator(QuickMultipleEntity entity) {
        this.entity = entity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        List<RoomCategoryBeanItem> tabs = entity.getTabList();
        tab.setText(tabs.get(position).getName());
    }
}
