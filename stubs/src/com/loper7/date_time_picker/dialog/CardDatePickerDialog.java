// Stand-in for com.loper7.date_time_picker.dialog.CardDatePickerDialog (the loper7 DateTimePicker
// library, not served here): a dialog with a title, a date picker limited to [minTime, maxTime]
// and opened at defaultMillisecond, and a choose button that hands the picked time (ms) to
// onChoose. Only the date fields are shown.
package com.loper7.date_time_picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CardDatePickerDialog extends Dialog {
    public static final int CARD = 0;
    public static final int CUBE = 1;
    public static final int STACK = 2;

    private final Builder builder;
    private DatePicker datePicker;

    public CardDatePickerDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        build();
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public DatePicker getDatePicker() {
        return datePicker;
    }

    private void build() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(builder.title)) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            root.addView(title);
        }
        // Only a plain year, month and day picker is built in this stub, whatever displayTypes,
        // backNow, focusDateInfo and model say. The loper7 dialog shows the fields listed in
        // displayTypes, including hours and minutes, and styles itself according to model.
        datePicker = new DatePicker(context);
        if (builder.minTime > 0) {
            datePicker.setMinDate(builder.minTime);
        }
        if (builder.maxTime > 0) {
            datePicker.setMaxDate(builder.maxTime);
        }
        Calendar start = Calendar.getInstance();
        long initial = builder.defaultMillisecond > 0 ? builder.defaultMillisecond : System.currentTimeMillis();
        if (builder.maxTime > 0 && initial > builder.maxTime) {
            initial = builder.maxTime;
        }
        if (initial < builder.minTime) {
            initial = builder.minTime;
        }
        start.setTimeInMillis(initial);
        datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        root.addView(datePicker);
        Button choose = new Button(context);
        choose.setText(TextUtils.isEmpty(builder.chooseText) ? "确定" : builder.chooseText);
        if (builder.themeColor != 0) {
            choose.setTextColor(builder.themeColor);
        }
        choose.setOnClickListener(v -> {
            if (builder.onChoose != null) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                // The time of day is always midnight here, because only a date can be picked.
                picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                builder.onChoose.invoke(picked.getTimeInMillis());
            }
            dismiss();
        });
        root.addView(choose);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static class Builder {
        public final Context context;
        /** Whether a "back to now" button is shown. */
        public boolean backNow = true;
        /** Whether the picked date is shown above the picker. */
        public boolean focusDateInfo = true;
        public String chooseText;
        public String title;
        public long defaultMillisecond;
        /** The latest time that may be picked (ms); 0 for none. */
        public long maxTime;
        /** The earliest time that may be picked (ms); 0 for none. */
        public long minTime;
        /** The fields shown (DateTimeConfig.YEAR ...). */
        public int[] displayTypes;
        /** CARD, CUBE or STACK. */
        public int model = CARD;
        public int themeColor;
        public Function1<? super Long, Unit> onChoose;

        public Builder(Context context) {
            this.context = context;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(context, this);
        }
    }
}
