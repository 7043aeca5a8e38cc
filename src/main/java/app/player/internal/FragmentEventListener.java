/*
 * One listener object serves two unrelated callbacks and casts its single owner field differently
 * in each. A display change recomputes a VideoFrameReleaseHelper's refresh period and release
 * margin. A child click in a goods list opens a purchase dialog for the clicked item, with
 * repeated clicks throttled.
 */
package app.player.internal;

import android.os.Bundle;
import android.view.Display;
import android.view.View;

import goods.GoodsBuyListener;
import goods.GoodsFragment;

import com.star.cosmo.business.data.PrettyNumberData;
import com.star.cosmo.business.data.PriceItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import dialog.BuyDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import top.hbsfes.tali.R;

import util.Logger;

public final class FragmentEventListener implements VideoFrameReleaseHelper.Observers.DisplayObserver, OnItemChildClickListener {
    public final Object owner;

    public FragmentEventListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onDisplayChanged(Display display) {
        VideoFrameReleaseHelper videoFrameReleaseHelper = (VideoFrameReleaseHelper) this.owner;
        videoFrameReleaseHelper.getClass();
        long j;
        if (display != null) {
            // Period comes from the refresh rate and the margin is 80% of it; at 60 Hz the period
            // is 16,666,666 ns and the margin 13,333,332 ns.
            videoFrameReleaseHelper.refreshPeriodNs = (long) (1000000000.0d / display.getRefreshRate());
            j = (videoFrameReleaseHelper.refreshPeriodNs * 80) / 100;
        } else {
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Long.MIN_VALUE + 1 goes into both fields, so with no display the period and margin
            // hold the same sentinel.
            j = -9223372036854775807L;
            videoFrameReleaseHelper.refreshPeriodNs = -9223372036854775807L;
        }
        videoFrameReleaseHelper.releaseMarginNs = j;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        GoodsFragment goodsFragment = (GoodsFragment) this.owner;
        int i2 = GoodsFragment.requestCode;
        Intrinsics.checkNotNullParameter(goodsFragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        long currentTimeMillis = System.currentTimeMillis();
        // Clicks arriving within clickIntervalMs of the last accepted one are dropped; with a 500
        // ms interval and a last click at 1000, a click at 1400 is ignored and one at 1500 is
        // accepted. Any accepted click resets the timer, even one on a view other than buyPanel.
        if (currentTimeMillis - goodsFragment.lastClickTime >= goodsFragment.clickIntervalMs) {
            goodsFragment.lastClickTime = currentTimeMillis;
            if (view.getId() == R.id.buyPanel) {
                BuyDialogFragment buyDialogFragment = new BuyDialogFragment();
                Bundle bundle = new Bundle();
                ArrayList<PrettyNumberData> arrayList = goodsFragment.goodsList;
                // The position must be a valid index into goodsList, or get(i) throws. With no
                // price item, String.valueOf(null) stores the text "null" for price and days.
                bundle.putString("goodsId", String.valueOf(arrayList.get(i).getId()));
                bundle.putString("goodsIconUrl", String.valueOf(arrayList.get(i).getNumber()));
                PriceItem priceItem = arrayList.get(i).getPriceItem();
                bundle.putString("goodsPrice", String.valueOf(priceItem != null ? Integer.valueOf(priceItem.getPrice()) : null));
                PriceItem priceItem2 = arrayList.get(i).getPriceItem();
                bundle.putString("goodsName", String.valueOf(priceItem2 != null ? Integer.valueOf(priceItem2.getDays()) : null));
                buyDialogFragment.setArguments(bundle);
                // The listener is attached before show() and is given the dialog, the fragment and
                // the clicked position.
                buyDialogFragment.listener = new GoodsBuyListener(buyDialogFragment, goodsFragment, i);
                buyDialogFragment.show(goodsFragment.requireActivity().getSupportFragmentManager(), buyDialogFragment.getTag());
            }
        }
    }
}
