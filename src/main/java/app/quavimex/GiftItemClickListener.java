/*
 * Item click listener that stores the clicked row's item on the dialog.
 */
package app.quavimex;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.star.cosmo.room.bean.GiftListBean;

/** A gift row of the wish-gift picker: it becomes the picker's chosen gift. */
public final class GiftItemClickListener implements OnItemClickListener {
    public final WishGiftDialog dialog;

    public GiftItemClickListener(WishGiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only the field is written, and nothing here redraws the list; an item of another type
        // throws ClassCastException.
        dialog.selectedGift = (GiftListBean.GiftListBeanItem) adapter.getItem(position);
    }
}
