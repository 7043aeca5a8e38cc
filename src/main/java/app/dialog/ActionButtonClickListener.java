/*
 * Dismisses the target dialog on click; every type value takes the same path, which first casts
 * the target to GameSingingDialog.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import room.dialog.GameSingingDialog;

/** The treasure-hunt sheet's close button (type 1): the sheet is dismissed. */
public final class ActionButtonClickListener implements View.OnClickListener {
    public final DialogFragment target;
    public final int type;

    public ActionButtonClickListener(DialogFragment target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 1:
            default:
                // The cast needs the target to be a GameSingingDialog; any other DialogFragment
                // throws ClassCastException here.
                GameSingingDialog dialog = (GameSingingDialog) target;
                dialog.dismiss();
        }
    }
}
