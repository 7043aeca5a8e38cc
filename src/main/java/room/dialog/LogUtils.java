package room.dialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A room sheet whose close button dismisses it (the name is the one the shared click listener
 * uses). Written with only what that listener calls (account helper); the room area's fuller
 * dialog replaces it.
 */
public class LogUtils extends BottomSheetDialogFragment {
    public static final int DRAKER_WORD = 0;
}
