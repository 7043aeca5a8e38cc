// Stand-in for com.loper7.date_time_picker.dialog.CardDatePickerDialog (loperSeven DateTimePicker, not
// served here): a bottom sheet with a date picker and a confirm button that reports the picked day in
// milliseconds.
package com.loper7.date_time_picker.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;

/** The date picker sheet; built through {@link Builder}. */
public class CardDatePickerDialog extends BottomSheetDialog {
    private final Builder builder;
    private DatePicker picker;

    public CardDatePickerDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        if (builder.title != null && !builder.title.isEmpty()) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setGravity(Gravity.CENTER);
            column.addView(title);
        }
        picker = new DatePicker(context);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(builder.defaultMillisecond > 0 ? builder.defaultMillisecond : System.currentTimeMillis());
        picker.init(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), null);
        if (builder.maxTime > 0) {
            picker.setMaxDate(builder.maxTime);
        }
        column.addView(picker);
        TextView choose = new TextView(context);
        choose.setText(builder.chooseText);
        choose.setGravity(Gravity.CENTER);
        choose.setTextColor(builder.themeColor);
        choose.setOnClickListener(v -> choose());
        column.addView(choose);
        setContentView(column);
    }

    /** The picked day, as the confirm button reports it. */
    public final long getPickedMillis() {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return day.getTimeInMillis();
    }

    /** Sets the picked day (as the wheels would). */
    public final void setPicked(int year, int month, int dayOfMonth) {
        picker.updateDate(year, month, dayOfMonth);
    }

    /** The confirm button: reports the picked day and closes the sheet. */
    public final void choose() {
        if (builder.onChoose != null) {
            builder.onChoose.invoke(getPickedMillis());
        }
        dismiss();
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /** The options of the sheet. */
    public static class Builder {
        final Context context;
        String title = "";
        int backGroundModel;
        boolean showBackNow;
        int[] displayType = {0, 1, 2};
        boolean showFocusDateInfo;
        int pickerLayout;
        int themeColor = 0xFF212121;
        long defaultMillisecond;
        long maxTime;
        String chooseText = "确定";
        Function1<Long, ?> onChoose;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBackGroundModel(int model) {
            this.backGroundModel = model;
            return this;
        }

        public Builder showBackNow(boolean show) {
            this.showBackNow = show;
            return this;
        }

        public Builder setDisplayType(int... types) {
            this.displayType = types;
            return this;
        }

        public Builder showFocusDateInfo(boolean show) {
            this.showFocusDateInfo = show;
            return this;
        }

        public Builder setPickerLayout(int layout) {
            this.pickerLayout = layout;
            return this;
        }

        public Builder setThemeColor(int color) {
            this.themeColor = color;
            return this;
        }

        public Builder setDefaultTime(long millisecond) {
            this.defaultMillisecond = millisecond;
            return this;
        }

        public Builder setMaxTime(long millisecond) {
            this.maxTime = millisecond;
            return this;
        }

        public Builder setOnChoose(String text, Function1<Long, ?> listener) {
            this.chooseText = text;
            this.onChoose = listener;
            return this;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(context, this);
        }
    }
}
