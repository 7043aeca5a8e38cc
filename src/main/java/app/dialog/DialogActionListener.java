/*
 * One click listener class serves four unrelated screens. The id given at construction picks the
 * branch, and that branch casts target to the type it expects. Id 0 dismisses the compose-success
 * dialog, 1 finishes the guild search activity, 2 opens a game info dialog over the singing
 * dialog, and any other id passes "leave_seat" to a room action sheet's action callback.
 */
package app.dialog;

import android.view.View;

import room.dialog.GameInfoCallback;
import room.dialog.GameInfoDialog;
import room.dialog.GameSingingDialog;
import room.dialog.RoomActionSheet;

import com.star.cosmo.mine.ui.settings.GuildSearchActivity;

public final class DialogActionListener implements View.OnClickListener {
    public final int id;
    /**
     * Its runtime type must match the branch chosen by id, or the cast throws ClassCastException.
     * A null target fails the not-null check at the start of each branch.
     */
    public final Object target;

    public DialogActionListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ComposesSuccessDialog composesSuccessDialog = (ComposesSuccessDialog) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composesSuccessDialog, "this$0");
                composesSuccessDialog.dismiss();
                return;
            case 1:
                GuildSearchActivity guildSearchActivity = (GuildSearchActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(guildSearchActivity, "this$0");
                guildSearchActivity.finish();
                return;
            case 2:
                GameSingingDialog gameSingingDialog = (GameSingingDialog) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameSingingDialog, "this$0");
                GameInfoDialog gameInfoDialog = new GameInfoDialog(gameSingingDialog.bonusConfig, new GameInfoCallback(gameSingingDialog));
                // Shown through the singing dialog's parent fragment manager, so the info dialog
                // sits beside the singing dialog rather than among its child fragments.
                gameInfoDialog.show(gameSingingDialog.getParentFragmentManager(), gameInfoDialog.getTag());
                return;
            default:
                RoomActionSheet roomActionSheet = (RoomActionSheet) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomActionSheet, "this$0");
                kotlin.jvm.functions.Function1 onAction = roomActionSheet.onAction;
                if (onAction != null) {
                    // The action callback is optional; the sheet is dismissed whether or not it is
                    // set.
                    onAction.invoke("leave_seat");
                }
                roomActionSheet.dismiss();
                return;
        }
    }
}
