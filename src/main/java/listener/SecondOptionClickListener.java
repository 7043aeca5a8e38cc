/*
 * Passes a fixed string to the box select sheet's confirm listener when the second option is
 * clicked.
 */
package listener;

import android.view.View;

import app.dialog.BoxSelectDialog;

/** The box select sheet's second option (分解): hands "decomposes" to the sheet's listener. */
public final class SecondOptionClickListener implements View.OnClickListener {
    public final BoxSelectDialog dialog;
    public final int action;

    public SecondOptionClickListener(BoxSelectDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set after this object was built is still
        // reached; with none set, the click does nothing.
        BoxSelectDialog.ConfirmListener listener = dialog.listener;
        if (listener != null) {
            listener.confirm("decomposes");
        }
    }
}
