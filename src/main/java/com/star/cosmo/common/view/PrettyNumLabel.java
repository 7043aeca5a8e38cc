/*
 * A text label for a number that hides itself when empty and takes its colour either from a value
 * passed in or from the VIP flag.
 */
package com.star.cosmo.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A pretty (chosen) number shown as a label, gold for a VIP's number; hidden when there is none.
 */
public class PrettyNumLabel extends AppCompatTextView {
    public PrettyNumLabel(Context context) {
        this(context, null);
    }

    public PrettyNumLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows this number (hidden when null or empty), gold when [isVip]; [textSizeSp] and
     * [textColor] change the text's size and colour when given.
     */
    public void setNumber(String number, Boolean isVip, Integer textSizeSp, Integer textColor) {
        if (number == null || number.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        // The label is made visible again before the text is set, since an earlier empty number
        // may have hidden it.
        setVisibility(View.VISIBLE);
        setText(number);
        // Boxed arguments let callers pass null to keep the current text size.
        if (textSizeSp != null) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        }
        // A colour passed in overrides the VIP colour, and a null isVip counts as not VIP.
        if (textColor != null) {
            setTextColor(textColor);
        } else {
            setTextColor(Boolean.TRUE.equals(isVip) ? Color.parseColor("#FFC93C") : Color.WHITE);
        }
    }
}
