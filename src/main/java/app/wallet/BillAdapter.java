/*
 * Binds Bill records to rows of the bill list, with load-more support from the adapter library.
 * Each row shows a title, a signed diamond amount coloured by direction, the creation time and a
 * background chosen by the row's place in the list.
 */
package app.wallet;

import android.graphics.Color;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.wallet.bean.Bill;

import java.util.Date;

import top.hbsfes.tali.R;

public final class BillAdapter extends BaseQuickAdapter<Bill, BaseViewHolder> implements LoadMoreModule {
    public BillAdapter() {
        super(R.layout.wallet_recyclerview_item_bills, null);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public final void convert(BaseViewHolder holder, Bill bill) {
        Bill item = bill;
        // Genre 1 is shown as income: a plus sign in gold. Every other genre gets a minus sign in
        // white. Example: diamond 30 shows as "+30" or "-30".
        if (item.getGenre() == 1) {
            TextView textView = (TextView) holder.getView(R.id.title);
            String notes = item.getNotes();
            // Rows without notes fall back to the trade code description.
            if (notes == null) {
                notes = item.getTradeCodeDesc();
            }
            textView.setText(String.valueOf(notes));
            ((TextView) holder.getView(R.id.subTitle)).setText("+" + item.getDiamond());
            ((TextView) holder.getView(R.id.subTitle)).setTextColor(Color.parseColor("#FFBC10"));
        } else {
            TextView textView2 = (TextView) holder.getView(R.id.title);
            String notes2 = item.getNotes();
            if (notes2 == null) {
                notes2 = item.getTradeCodeDesc();
            }
            textView2.setText(String.valueOf(notes2));
            ((TextView) holder.getView(R.id.subTitle)).setText("-" + item.getDiamond());
            ((TextView) holder.getView(R.id.subTitle)).setTextColor(Color.parseColor("#FFFFFF"));
        }
        // createTime is in seconds
        ((TextView) holder.getView(R.id.content)).setText(com.blankj.utilcode.util.TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(item.getCreateTime() * 1000L)));
        ((ConstraintLayout) holder.getView(R.id.itemPanel)).setBackgroundResource(holder.getAbsoluteAdapterPosition() == 0 ? R.drawable.common_shape_bg_2a2e33_top_radius_16 : item.isEnd() ? R.drawable.common_shape_bg_2a2e33_bottom_radius_16 : R.color.common_2a2e33);
    }
}
