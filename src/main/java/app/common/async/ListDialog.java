/*
 * Builds a scrolling column of centred text rows in onCreate, one per entry of items, each row
 * given a ListDialogClickListener that holds this dialog and the row's index. The second
 * constructor fills items and onItemSelectedListener; with the first, both must be set before the
 * dialog is first created, since the rows are built only then.
 */
package app.common.async;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * A dialog listing text items, one row each; a tap dismisses it and reports the row's position
 * with the whole list to onItemSelectedListener (see ListDialogClickListener).
 */
public class ListDialog extends Dialog {

    public List<String> items;
    public OnItemSelectedListener onItemSelectedListener;

    public ListDialog(Context context) {
        super(context);
    }

    public ListDialog(Context context, List<String> items, OnItemSelectedListener listener) {
        super(context);
        this.items = items;
        this.onItemSelectedListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 16 dp as pixels, truncated by the cast: at density 3 it is 48 px on every side of each
        // row.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // A null list gives an empty dialog instead of failing.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                TextView row = new TextView(context);
                row.setText(items.get(i));
                row.setTextColor(Color.BLACK);
                row.setGravity(Gravity.CENTER);
                row.setPadding(padding, padding, padding, padding);
                row.setOnClickListener(new ListDialogClickListener(this, i));
                list.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // A ScrollView holds one child, so the rows go into the LinearLayout first; a long list
        // then scrolls instead of being cut off.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        setContentView(scroll);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position, List<String> items);
    }
}
