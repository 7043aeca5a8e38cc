package room.dialog;

import android.view.View;

/**
 * The seat countdown chooser's first duration: one minute (60 s).
 */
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
