/*
 * Relabels one button on every edit of the quantity input, working only in afterTextChanged; the
 * other two callbacks do nothing.
 */
package com.star.cosmo.mine.ui.decoration;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Label of the quantity input's button as the user types: "取消" while the input is empty (the
 * button then only closes), "确定" once a number is there (NumInputConfirmListener sets the same).
 */
public final class InputTextWatcher implements TextWatcher {
    public final TextView button;

    public InputTextWatcher(TextView button) {
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the length is checked, not the content: any non-empty text switches to the confirm
        // label.
        button.setText(s == null || s.length() == 0 ? "取消" : "确定");
    }
}
