/*
 * Runs when a bottom sheet dialog is shown and locks its sheet so the user cannot drag it.
 */
package app.room.order;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

import top.hbsfes.tali.R;

public final class ExpandSheetListener implements DialogInterface.OnShowListener {
    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // The cast assumes a BottomSheetDialog; if the sheet frame is not found, nothing changes
        // and the sheet keeps its default behavior.
        FrameLayout frameLayout = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        if (frameLayout != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(frameLayout);
            Intrinsics.checkNotNullExpressionValue(behavior, "from(\n                  …eet\n                    )");
            // Skipping the collapsed state sends a hiding sheet straight to hidden.
            behavior.setSkipCollapsed(true);
            behavior.setDraggable(false);
        }
    }
}
