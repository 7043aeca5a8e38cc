/*
 * List of report reasons bound through BaseQuickAdapter, with at most one row in the selected view
 * state.
 */
package vf;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import top.hbsfes.tali.R;

/** The reasons a user can be reported for, one tag each; a tap selects one. */
public final class ReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means no reason picked yet. A tap stores the position and rebinds every row, so the old
     * selection clears and the new one shows.
     */
    public int selected = -1;

    public ReportAdapter(List<String> data) {
        super(R.layout.common_item_report, data);
        setOnItemClickListener((adapter, view, position) -> {
            selected = position;
            notifyDataSetChanged();
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_reason, item);
        // The position being bound is compared, so a recycled row view never keeps an earlier
        // row's selected state.
        holder.itemView.setSelected(holder.getBindingAdapterPosition() == selected);
    }
}
