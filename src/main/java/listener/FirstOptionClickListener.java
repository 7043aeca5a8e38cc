/*
 * Passes the fixed string "composes" to the dialog's confirm listener, which is read at click
 * time; the dialog is not dismissed here.
 */
package listener;

import android.view.View;

import app.dialog.BoxSelectDialog;

/** The box select sheet's first option (合成): hands "composes" to the sheet's listener. */
public final class FirstOptionClickListener implements View.OnClickListener {
    public final BoxSelectDialog dialog;
    public final int action;

    public FirstOptionClickListener(BoxSelectDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        BoxSelectDialog.ConfirmListener listener = dialog.listener;
        // When no listener is set, the click does nothing.
        if (listener != null) {
            listener.confirm("composes");
        }
    }
}
