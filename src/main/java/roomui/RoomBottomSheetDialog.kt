package roomui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A room sheet whose close button dismisses it (SettingsClickListener kind 3). */
open class RoomBottomSheetDialog : BottomSheetDialogFragment()
