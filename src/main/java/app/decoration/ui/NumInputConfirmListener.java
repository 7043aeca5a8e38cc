/*
 * Confirm-button handler for the number input dialog. It passes the typed text to the dialog's
 * listener unless the field is empty, then dismisses the dialog.
 */
package app.decoration.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.star.cosmo.mine.ui.decoration.NumInputDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NumInputConfirmListener implements View.OnClickListener {
    public final EditText editText;
    public final NumInputDialog dialog;
    public final TextView button;

    public NumInputConfirmListener(EditText editText, TextView textView, NumInputDialog numInputDialog) {
        this.editText = editText;
        this.button = textView;
        this.dialog = numInputDialog;
    }

    public final void onClick(View view) {
        int defaultValue = NumInputDialog.DEFAULT_VALUE;
        NumInputDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        CharSequence text = this.editText.getText();
        // Empty text only relabels the button "取消" (cancel). Non-empty text relabels it "确定"
        // (confirm) and forwards the string to the listener, if one is set.
        if (text != null && text.length() == 0) {
            this.button.setText("取消");
        } else {
            this.button.setText("确定");
            Function1 function1 = dialog.listener;
            if (function1 != null) {
                function1.invoke(this.editText.getText().toString());
            }
        }
        // Dismissal happens in both branches.
        dialog.dismiss();
    }
}
