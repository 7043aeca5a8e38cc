package mf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.star.cosmo.common.bean.FirstCharge;

import top.hbsfes.tali.R;

/**
 * The first-recharge pop-up (首充礼包): one row per pack the user may buy; picking one goes to the
 * select listener, which hands it on to the wallet's recharge. The main screen and the room screens
 * show it.
 */
public class FirstChargeDialog extends DialogFragment {

    /** Told which pack was picked. */
    public interface FirstChargeSelectListener {
        void onItemSelected(FirstCharge.FirstChargeItem item);
    }

    public FirstCharge firstCharge;
    public FirstChargeSelectListener itemSelectListener;

    /** The packs as listed, and the one selected (FirstChargeClickListener 0 selects the third). */
    public java.util.AbstractList<FirstCharge.FirstChargeItem> items;
    public FirstCharge.FirstChargeItem selectedItem;

    /** The third option's mark, name and amount. */
    public ImageView thirdOptionImage;
    public TextView thirdOptionText;
    public TextView thirdOptionSubText;

    private final java.util.List<View> rows = new java.util.ArrayList<>();

    /** Takes the highlight off every option (mark hidden, text white). */
    public void clearSelection() {
        // Touches only the rows built by the latest onCreateView; before the first view is built,
        // it does nothing.
        for (View row : rows) {
            ImageView mark = row.findViewById(R.id.iv_select);
            mark.setImageDrawable(null);
            ((TextView) row.findViewById(R.id.tv_name)).setTextColor(0xFFFFFFFF);
            ((TextView) row.findViewById(R.id.tv_sub)).setTextColor(0xFFFFFFFF);
        }
    }

    /** The packs under the name the room screens use. */
    public FirstCharge getCharge() {
        return firstCharge;
    }

    public void setCharge(FirstCharge charge) {
        this.firstCharge = charge;
    }

    /** The select listener under the name the room screens use. */
    public FirstChargeSelectListener getListener() {
        return itemSelectListener;
    }

    public void setListener(FirstChargeSelectListener listener) {
        this.itemSelectListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_dialog_first_charge, container, false);
        LinearLayout items = view.findViewById(R.id.ll_items);
        // items refers to the same object as firstCharge, which the assignment shows is itself a
        // list of its packs.
        this.items = firstCharge;
        // Cleared so that a view built again does not keep rows from the old view.
        rows.clear();
        // With no packs set, no rows are added and only the close button acts.
        if (firstCharge != null) {
            for (FirstCharge.FirstChargeItem item : firstCharge) {
                View row = inflater.inflate(R.layout.main_item_first_charge, items, false);
                TextView name = row.findViewById(R.id.tv_name);
                name.setText(item.getRecharge_amount() + "元首充礼包");
                ((TextView) row.findViewById(R.id.tv_sub)).setText(item.getRecharge_amount() + "元");
                // Checked before the row is added, so a size of 2 means this is the third row;
                // with fewer than three packs, the third-option fields are not set here.
                if (rows.size() == 2) {
                    thirdOptionImage = row.findViewById(R.id.iv_select);
                    thirdOptionText = name;
                    thirdOptionSubText = row.findViewById(R.id.tv_sub);
                }
                rows.add(row);
                // Each row's lambda captures its own item. The listener is read at tap time, so a
                // tap does nothing when none is set, and the dialog stays open either way.
                row.setOnClickListener(v -> {
                    if (itemSelectListener != null) {
                        itemSelectListener.onItemSelected(item);
                    }
                });
                items.addView(row);
            }
        }
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
