/*
 * Holds the dialog and a type. A click passes the string "60" to the dialog's chooseHour, so the
 * duration travels as text rather than as a number.
 */
package room.dialog;

import android.view.View;

/** The seat countdown chooser's first option (type 0): one minute. */
public final class ChooseTimeClickListener implements View.OnClickListener {
    public final ChooseTimeDialog dialog;
    public final int type;

    public ChooseTimeClickListener(ChooseTimeDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        dialog.chooseHour("60");
    }
}
