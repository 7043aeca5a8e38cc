/*
 * Binds recharge options into a load-more list, one wallet_item_layout card per ChargeList.Charge.
 * Each card shows the diamond count and price, and its frame and price background switch between
 * selected and unselected styles by the item's select flag.
 */
package wallet.ui;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.wallet.bean.ChargeList;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.module.LoadMoreModule;

import top.hbsfes.tali.R;

public final class ChargeListAdapter extends BaseQuickAdapter implements LoadMoreModule {
    public ChargeListAdapter() {
        super(R.layout.wallet_item_layout, null);
    }

    @Override
    public final void convert(@org.jetbrains.annotations.NotNull BaseViewHolder holder, Object item) {
        final ChargeList.Charge charge = (ChargeList.Charge) item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(charge, "item");
        ((TextView) holder.getView(R.id.gb0Tv)).setText(String.valueOf(charge.getDiamond_num()));
        FrameLayout frame = (FrameLayout) holder.getView(R.id.item0);
        TextView money = (TextView) holder.getView(R.id.money0Tv);
        ((TextView) holder.getView(R.id.money0Tv)).setText("¥" + charge.getCurrency_num());

        // Both branches set the same three properties because list views are reused; leaving one
        // out would carry a previous item's style onto this one.
        if (charge.isSelect()) {
            money.setBackgroundResource(R.drawable.common_shape_btn_tl_bg_2);
            money.setTextColor(Color.parseColor("#FFFFFF"));
            frame.setBackgroundResource(R.drawable.common_select_line_a488fc_8_radius);
        } else {
            money.setTextColor(Color.parseColor("#FFFFFF"));
            money.setBackgroundResource(R.drawable.common_shape_line_7dffffff_30);
            frame.setBackgroundResource(R.drawable.common_shape_bg_272a30_radius_8);
        }
    }
}
