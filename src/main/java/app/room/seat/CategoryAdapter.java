/*
 * Lists room categories as text chips whose background drawable depends on each category's select
 * flag. Each bound row gets a CategoryClickListener holding this adapter and its category. A tap
 * rewrites the flags on every item, reports the tapped one and triggers a full redraw, which calls
 * convert again with the new backgrounds.
 */
package app.room.seat;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.room.bean.RoomSettingBean;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.room.create.CategoryCallback;
import top.hbsfes.tali.R;

public final class CategoryAdapter extends BaseQuickAdapter {
    /**
     * May be null, in which case a tap still changes the selection but reports nothing.
     */
    public final CategoryListener listener;

    public interface CategoryListener {
        void onCategorySelected(RoomSettingBean.RoomSetting.Category category);
    }

    public CategoryAdapter(ArrayList arrayList, CategoryCallback categoryCallback) {
        super(R.layout.room_item_create_party_category, arrayList);
        this.listener = categoryCallback;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        TextView textView;
        int id;
        RoomSettingBean.RoomSetting.Category category = (RoomSettingBean.RoomSetting.Category) obj;
        // Both branches fetch the same tv_text view; only the background resource differs between
        // a selected and an unselected category.
        if (category.isSelect()) {
            int textId = R.id.tv_text;
            textView = (TextView) holder.getView(textId);
            id = R.drawable.room_shape_live_corner_12_d6f75c_bg;
        } else {
            int textId = R.id.tv_text;
            textView = (TextView) holder.getView(textId);
            id = R.drawable.room_shape_corner_12_20ffffff;
        }
        textView.setBackgroundResource(id);
        TextView textView2 = (TextView) holder.getView(R.id.tv_text);
        textView2.setText(category.getName());
        holder.itemView.setOnClickListener(new CategoryClickListener(this, category));
    }
}
