/*
 * Shared click listener in which the type field selects the dialog class that target is cast to.
 * Type 0 dismisses a BoxDescDialogFragment. Type 1 calls startDraw with 10 on a CapsuleToysDialog.
 * Any other type passes 2 to an OptionDialog's onOptionClick and then dismisses that dialog. If
 * type and target's real class do not match, the click fails with ClassCastException.
 */
package app.decoration.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.star.cosmo.mine.ui.decoration.BoxDescDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import room.dialog.CapsuleToysDialog;
import room.dialog.OptionDialog;

public final class BackpackClickListener implements View.OnClickListener {

    /**
     * Decides the branch in onClick, so it must always be paired with a target of the matching
     * class.
     */
    public final int type;
    public final DialogFragment target;

    public BackpackClickListener(DialogFragment dialogFragment, int i) {
        this.type = i;
        this.target = dialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        DialogFragment dialogFragment = this.target;
        switch (i) {
            case 0:
                BoxDescDialogFragment boxDescDialogFragment = (BoxDescDialogFragment) dialogFragment;
                Intrinsics.checkNotNullParameter(boxDescDialogFragment, "this$0");
                boxDescDialogFragment.dismiss();
                break;
            case 1:
                CapsuleToysDialog capsuleToysDialog = (CapsuleToysDialog) dialogFragment;
                Intrinsics.checkNotNullParameter(capsuleToysDialog, "this$0");
                int seatIndex = CapsuleToysDialog.seatIndex;
                capsuleToysDialog.startDraw(10);
                break;
            default:
                OptionDialog optionDialog = (OptionDialog) dialogFragment;
                int optionDialogStable = OptionDialog.$stable;
                Intrinsics.checkNotNullParameter(optionDialog, "this$0");
                // The callback may be unset; the dialog is dismissed in either case.
                Function1<? super Integer, Unit> onOptionClick = optionDialog.onOptionClick;
                if (onOptionClick != null) {
                    onOptionClick.invoke(2);
                }
                optionDialog.dismiss();
                break;
        }
    }
}
