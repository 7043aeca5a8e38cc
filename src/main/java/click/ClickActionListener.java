/*
 * On click, dismisses the dialog given at construction. The reference is final, so one listener
 * serves one dialog.
 */
package click;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** A dialog's cancel button (the decompose dialog's "取消"): closes the dialog. */
public final class ClickActionListener implements View.OnClickListener {
    public final DialogFragment dialog;
    public final int type;

    public ClickActionListener(DialogFragment dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
