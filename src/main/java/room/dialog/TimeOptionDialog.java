/*
 * Carries a room and a seat selection as final fields, each set once by the constructor. Both
 * values stay fixed for the dialog's whole life, and this class holds no view code of its own.
 */
package room.dialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.room.bean.RoomInfoBean;

/**
 * A room option sheet for one seat whose time option (app.noble.DialogClickListener 4) opens the
 * duration chooser (ChooseTimeDialog) for its room and selected seat, then closes.
 */
public final class TimeOptionDialog extends BottomSheetDialogFragment {
    /** The flag the app.noble click listeners read when they take this dialog. */
    public static final int DEFAULT_VALUE = 0;

    public final RoomInfoBean room;
    /** The seat the time is chosen for, handed on unchanged to ChooseTimeDialog. */
    public final int selection;

    public TimeOptionDialog(RoomInfoBean room, int selection) {
        this.room = room;
        this.selection = selection;
    }
}
