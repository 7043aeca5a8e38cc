package room.dialog;

import android.view.View;

/**
 * The seat countdown chooser's second duration: five minutes (300 s).
 */
public final class DialogClickListener2 implements View.OnClickListener {
    public final ChooseTimeDialog dialog;
    public final int type;

    public DialogClickListener2(ChooseTimeDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        dialog.chooseHour("300");
    }
}
