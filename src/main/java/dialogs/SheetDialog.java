package dialogs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A room bottom sheet whose close button (room.dialog.DialogClickListener, any type other than 0
 * and 1) dismisses it.
 */
public class SheetDialog extends BottomSheetDialogFragment {
}
