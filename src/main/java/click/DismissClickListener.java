/*
 * Each click dismisses the dialog fixed at construction, and a repeat click calls dismiss again on
 * the same fragment.
 */
package click;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** A dialog's cancel button: closes the dialog. */
public final class DismissClickListener implements View.OnClickListener {
    public final DialogFragment dialog;
    public final int type;

    public DismissClickListener(DialogFragment dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
