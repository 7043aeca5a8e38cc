/*
 * Keeps the input screen's text within the activity's maximum length, and updates the counter
 * label after every edit.
 */
package app.mine.settings;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.star.cosmo.mine.ui.settings.InputContentActivity;

import kotlin.jvm.internal.Intrinsics;

import bh.CareerInputBinding;

public final class LengthLimitWatcher implements TextWatcher {
    public final InputContentActivity activity;

    public LengthLimitWatcher(InputContentActivity inputContentActivity) {
        this.activity = inputContentActivity;
    }

    @SuppressLint({"SetTextI18n"})
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        InputContentActivity inputContentActivity = this.activity;
        ((CareerInputBinding) inputContentActivity.getBinding()).counterText.setText(editable.length() + "/" + inputContentActivity.getMaxLength());
        if (editable.length() > inputContentActivity.getMaxLength()) {
            ((CareerInputBinding) inputContentActivity.getBinding()).editText.setText(editable.subSequence(0, inputContentActivity.getMaxLength()));
            // Moves the cursor to the end of the trimmed text, because setText does not keep the
            // earlier cursor position.
            Selection.setSelection(((CareerInputBinding) inputContentActivity.getBinding()).editText.getText(), inputContentActivity.getMaxLength());
        }
    }

    /**
     * Only afterTextChanged does work, and this callback and onTextChanged are left empty.
     */
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
