/*
 * Makes the tapped category the single selected one in the adapter's data. It then passes the
 * category to the adapter's listener if one is set and refreshes every row.
 */
package app.room.seat;

import android.view.View;

import com.star.cosmo.room.bean.RoomSettingBean;

import java.util.Iterator;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;

    public final RoomSettingBean.RoomSetting.Category category;

    public CategoryClickListener(CategoryAdapter categoryAdapter, RoomSettingBean.RoomSetting.Category category) {
        this.adapter = categoryAdapter;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        CategoryAdapter categoryAdapter = this.adapter;
        RoomSettingBean.RoomSetting.Category item = this.category;
        Iterator it = categoryAdapter.getData().iterator();
        while (it.hasNext()) {
            ((RoomSettingBean.RoomSetting.Category) it.next()).setSelect(false);
        }
        // The loop above has just cleared this flag when the category is in the list, so the
        // toggle sets it to true, and tapping an already selected category keeps it selected.
        item.setSelect(!item.isSelect());
        CategoryAdapter.CategoryListener categoryListener = categoryAdapter.listener;
        if (categoryListener != null) {
            categoryListener.onCategorySelected(item);
        }
        categoryAdapter.notifyDataSetChanged();
    }
}
