/*
 * Builds its option list in onCreateView from the "items" string list in the fragment's arguments,
 * so the caller must set arguments before the sheet is shown. requireArguments throws if none were
 * set, and a missing key gives an empty sheet. Each option's tap passes its index to pick, which
 * calls listener and then dismisses.
 */
package app.common.picker;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A bottom sheet listing the options given in the "items" argument, one line each; the position of
 * the option tapped goes to listener, then the sheet closes.
 */
public final class OptionPickerDialog extends BottomSheetDialogFragment {
    /**
     * Held only in this field, not in the arguments, so an instance the system recreates starts
     * with it null, and a tap then only closes the sheet.
     */
    public Function1<? super Integer, Unit> listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        ArrayList<String> items = requireArguments().getStringArrayList("items");
        // 14 dp as pixels, truncated by the cast: at density 2.5 it is 35 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, context.getResources().getDisplayMetrics());
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                TextView option = new TextView(context);
                option.setText(items.get(i));
                option.setGravity(Gravity.CENTER);
                option.setPadding(padding, padding, padding, padding);
                final int position = i;
                option.setOnClickListener(v -> pick(position));
                list.addView(option, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        return list;
    }

    private void pick(int position) {
        if (listener != null) {
            listener.invoke(position);
        }
        dismiss();
    }
}
