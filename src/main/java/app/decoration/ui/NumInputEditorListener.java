/*
 * Keyboard action handler for the number input field that acts like the confirm button when the
 * send action arrives.
 */
package app.decoration.ui;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.star.cosmo.mine.ui.decoration.NumInputDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NumInputEditorListener implements TextView.OnEditorActionListener {
    public final EditText editText;
    public final NumInputDialog dialog;

    public NumInputEditorListener(NumInputDialog numInputDialog, EditText editText) {
        this.dialog = numInputDialog;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        int defaultValue = NumInputDialog.DEFAULT_VALUE;
        NumInputDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        boolean z = false;
        // Action id 4 is EditorInfo.IME_ACTION_SEND. Only that action is consumed by returning
        // true; other actions return false, so default handling still runs.
        if (actionId == 4) {
            z = true;
            Function1 function1 = dialog.listener;
            // empty input is not passed on, as with the confirm button
            if (function1 != null && this.editText.getText().length() != 0) {
                function1.invoke(this.editText.getText().toString());
            }
            // The field is cleared before dismissal, so it is empty if the same dialog is shown
            // again.
            this.editText.setText("");
            dialog.dismiss();
        }
        return z;
    }
}
