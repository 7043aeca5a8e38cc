/*
 * A mutable holder of options whose show method builds, shows and returns an AlertDialog from the
 * current field values.
 */
package dialog;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Options of a confirm dialog: the message, the two button texts and what the confirm button runs
 * (it gets the button's view). The cancel button only closes the dialog.
 */
public final class DialogConfig {
    public String message;
    public String confirmText = "确认";
    public String cancelText = "取消";
    public Function1<View, Unit> onConfirm;

    /** Shows the dialog over the activity and returns it. */
    public AlertDialog show(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(confirmText, null)
                .setNegativeButton(cancelText, null)
                .create();
        // The buttons exist only once the dialog is shown, so getButton must come after show;
        // before that, it returns null.
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            // Replacing the positive button's listener also removes its automatic dismissal, so
            // this listener closes the dialog itself before running onConfirm.
            dialog.dismiss();
            if (onConfirm != null) {
                onConfirm.invoke(view);
            }
        });
        return dialog;
    }
}
