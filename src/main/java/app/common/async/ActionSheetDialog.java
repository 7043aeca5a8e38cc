/*
 * Shows a dark bottom sheet whose rows are rebuilt from items and icons on every show, followed by
 * a fixed cancel row. Callers fill items (setItems and setOptions write the same field), may fill
 * icons, set one listener field and then call show. A tapped action row first dismisses the sheet
 * and then hands its index and the items list to one listener; the cancel row only dismisses.
 */
package app.common.async;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import top.hbsfes.tali.R;

/**
 * A bottom sheet listing actions (with optional icons, by index) and a cancel row; a tap reports
 * the action's position and the list to the listener and closes the sheet.
 */
public class ActionSheetDialog extends BottomSheetDialog {
    public List<String> items = new ArrayList<>();
    /**
     * Resource ids are matched to items by index, and each is drawn on the left of its row; a
     * shorter list leaves the later rows without an icon, and extra ids are ignored.
     */
    public List<Integer> icons = new ArrayList<>();
    /**
     * Three interchangeable slots for the pick callback; one tap calls only one of them, the first
     * non-null in the order listener, itemClickListener, onItemClick.
     */
    public OnActionClickListener listener;
    public OnActionClickListener itemClickListener;
    public OnActionClickListener onItemClick;

    /** The picked action: its position and the listed actions. */
    public interface OnActionClickListener {
        void onActionClick(int position, List<String> items);
    }

    public ActionSheetDialog(Activity activity) {
        super(activity, R.style.CommonAppBottomSheetDialogTheme);
    }

    public final void setItems(List<String> items) {
        this.items = items;
    }

    public final void setOptions(List<String> options) {
        this.items = options;
    }

    public final void setIcons(List<Integer> icons) {
        this.icons = icons;
    }

    @Override
    public void show() {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(0xFF2A2E33);
        // Row height is 52 dp in pixels, truncated by the cast: at density 2.75 it is 143 px.
        int height = (int) (52 * getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            TextView row = row(items.get(i), height);
            if (i < icons.size()) {
                row.setCompoundDrawablesWithIntrinsicBounds(icons.get(i), 0, 0, 0);
            }
            final int position = i;
            // The lambda reads the items field at tap time, not when the row was built, so a list
            // set after show reaches the listener while the rows still show the old text.
            row.setOnClickListener(v -> {
                dismiss();
                OnActionClickListener l = listener != null ? listener : itemClickListener != null ? itemClickListener : onItemClick;
                if (l != null) {
                    l.onActionClick(position, items);
                }
            });
            column.addView(row);
        }
        TextView cancel = row("取消", height);
        cancel.setOnClickListener(v -> dismiss());
        column.addView(cancel);
        // Replacing the content view means a second show rebuilds the rows rather than adding to
        // them.
        setContentView(column);
        super.show();
    }

    private TextView row(String text, int height) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(0xFFFFFFFF);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return row;
    }
}
