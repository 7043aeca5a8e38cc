/*
 * Whether the adapter's listener is set is checked at each click, not at construction. Selection
 * lives in the items' select flags, so every item is rewritten and all rows are redrawn. The
 * item's position is looked up at click time, since removals may have shifted it.
 */
package app.room.seat;

import android.view.View;

import com.star.cosmo.room.bean.GiftListBean;

/**
 * A wish gift row's click. In the wish list (an adapter with a listener) the row's wish is taken
 * out and the listener told, so the "add" footer comes back; in a gift picker (no listener) the
 * row becomes the one selected.
 */
public final class WishGiftClickListener implements View.OnClickListener {
    public final WishGiftAdapter adapter;
    public final GiftListBean.GiftListBeanItem item;

    public WishGiftClickListener(WishGiftAdapter adapter, GiftListBean.GiftListBeanItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.remove(item);
            adapter.listener.onDataChanged();
            return;
        }
        // Identity, not equality, picks the selected item, so an equal but distinct copy stays
        // unselected.
        for (Object other : adapter.getData()) {
            ((GiftListBean.GiftListBeanItem) other).setSelect(other == item);
        }
        adapter.notifyDataSetChanged();
        // the picker hears of the choice by its item click listener (the row's own click replaces it)
        if (adapter.getOnItemClickListener() != null) {
            adapter.getOnItemClickListener().onItemClick(adapter, view, adapter.getItemPosition(item));
        }
    }
}
