/*
 * An empty bottom sheet fragment with one constant; showing and closing come entirely from
 * BottomSheetDialogFragment.
 */
package room.dialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The room's guardian list sheet; its close button dismisses it. Written with only what the shared
 * click listeners call (account helper); the room area's fuller dialog replaces it.
 */
public class GuardianDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_ID = 0;
}
