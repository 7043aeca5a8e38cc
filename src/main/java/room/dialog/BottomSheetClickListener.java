/*
 * Routes a click to one of two bottom sheets, chosen by the type given at construction. Type 0
 * treats the sheet as a ChooseTimeDialog and asks it for hour "300". Every other type treats it as
 * a ChooseNumberDialog, reports 5 through its selection callback and closes it.
 */
package room.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int type;
    public final BottomSheetDialogFragment sheet;

    public BottomSheetClickListener(BottomSheetDialogFragment sheet, int type) {
        this.type = type;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // The cast in each branch throws ClassCastException when the sheet's class does not match
        // the type it was paired with.
        switch (this.type) {
            case 0: {
                ChooseTimeDialog chooseTimeDialog = (ChooseTimeDialog) this.sheet;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chooseTimeDialog, "this$0");
                chooseTimeDialog.chooseHour("300");
                return;
            }
            default: {
                ChooseNumberDialog chooseNumberDialog = (ChooseNumberDialog) this.sheet;
                int defaultType = ChooseNumberDialog.DEFAULT_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chooseNumberDialog, "this$0");
                kotlin.jvm.functions.Function1 onSelected = chooseNumberDialog.onSelected;
                // With no callback set, the dialog still closes but reports no value.
                if (onSelected != null) {
                    onSelected.invoke(5);
                }
                chooseNumberDialog.dismiss();
                return;
            }
        }
    }
}
