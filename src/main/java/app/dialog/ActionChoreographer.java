/*
 * On click, opens a RoomWebDialog for H5Routes.tonalityRecordUrl; every type value takes that path
 * after casting the target to GameSingingDialog.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import room.dialog.GameSingingDialog;
import room.dialog.RoomWebDialog;
import webconfig.H5Routes;

/** The treasure-hunt sheet's record button (type 1): the user's draw records page over the room. */
public final class ActionChoreographer implements View.OnClickListener {
    public final DialogFragment target;
    public final int type;

    public ActionChoreographer(DialogFragment target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 1:
            default:
                GameSingingDialog dialog = (GameSingingDialog) target;
                RoomWebDialog page = new RoomWebDialog(H5Routes.tonalityRecordUrl);
                // Shown through the sheet's parent fragment manager, so the page is the sheet's
                // sibling rather than its child and is not removed when the sheet is dismissed.
                page.show(dialog.getParentFragmentManager(), page.getTag());
        }
    }
}
