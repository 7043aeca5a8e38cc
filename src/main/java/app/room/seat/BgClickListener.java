/*
 * Handles a tap on one background row. It clears the select flag on every item in the adapter's
 * data, sets it on this item and passes the item to the adapter's listener if one is set. It then
 * calls notifyDataSetChanged so every row redraws its selection mark.
 */
package app.room.seat;

import android.view.View;

import com.star.cosmo.room.bean.RoomBgBeanItem;

import java.util.Iterator;

public final class BgClickListener implements View.OnClickListener {
    public final BgAdapter adapter;

    public final RoomBgBeanItem item;

    public BgClickListener(BgAdapter bgAdapter, RoomBgBeanItem roomBgBeanItem) {
        this.adapter = bgAdapter;
        this.item = roomBgBeanItem;
    }

    @Override
    public final void onClick(View view) {
        BgAdapter bgAdapter = this.adapter;
        RoomBgBeanItem item = this.item;
        Iterator it = bgAdapter.getData().iterator();
        while (it.hasNext()) {
            ((RoomBgBeanItem) it.next()).setSelect(false);
        }
        item.setSelect(true);
        BgAdapter.BgListener bgListener = bgAdapter.listener;
        if (bgListener != null) {
            bgListener.onBgSelected(item);
        }
        bgAdapter.notifyDataSetChanged();
    }
}
