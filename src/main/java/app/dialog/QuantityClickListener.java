/*
 * Click listener shared by five screens, branching on id. Id 0 steps the decompose quantity down,
 * 1 and 2 serve the guild search screen and the singing dialog, 3 swaps a room action sheet for a
 * time chooser, and any other id submits a wallet sheet's selected item. Each branch casts target
 * to the type it expects, so each id must be paired with the matching target.
 */
package app.dialog;

import android.view.View;

import minebinding.MineDialogBoxDecomposesBinding;

import room.dialog.ChooseTimeDialog;
import room.dialog.GameSingingDialog;
import room.dialog.GameSingingJob;
import room.dialog.RoomActionSheet;

import com.star.cosmo.mine.ui.settings.GuildSearchActivity;
import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.wallet.ui.WalletViewModel;

import wallet.SheetDialog;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class QuantityClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public QuantityClickListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                DecomposesDialog decomposesDialog = (DecomposesDialog) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decomposesDialog, "this$0");
                MineDialogBoxDecomposesBinding binding1 = decomposesDialog.binding;
                if (binding1 != null) {
                    // The field's number as the text watcher read it (an empty field is 1).
                    int parseInt = decomposesDialog.quantity;
                    // Steps down only from 2 or more, so minus never takes the field below 1. At
                    // 1, or at 0 after an overflow, the click does nothing. Example: quantity 5
                    // writes "4", and the watcher then sets quantity to 4.
                    if (parseInt > 1) {
                        int i = parseInt - 1;
                        MineDialogBoxDecomposesBinding binding2 = decomposesDialog.binding;
                        if (binding2 != null) {
                            binding2.etInputNum.setText(String.valueOf(i));
                            return;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                GuildSearchActivity guildSearchActivity = (GuildSearchActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(guildSearchActivity, "this$0");
                guildSearchActivity.onBackPressed();
                return;
            case 2:
                GameSingingDialog gameSingingDialog = (GameSingingDialog) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameSingingDialog, "this$0");
                // A fresh CoroutineScope on the IO dispatcher is not tied to the dialog's
                // lifecycle, so the job keeps running after the dialog is dismissed.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GameSingingJob(gameSingingDialog, null));
                return;
            case 3:
                RoomActionSheet roomActionSheet = (RoomActionSheet) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomActionSheet, "this$0");
                // Passes seatIndex plus one to the chooser, so index 0 becomes 1.
                int seat = roomActionSheet.seatIndex + 1;
                RoomInfoBean roomInfo = roomActionSheet.roomInfo;
                ChooseTimeDialog chooseTimeDialog = new ChooseTimeDialog(roomInfo, seat);
                // The chooser is shown before the sheet is dismissed. Both go through the sheet's
                // parent fragment manager, so the chooser outlives the sheet.
                chooseTimeDialog.show(roomActionSheet.getParentFragmentManager(), chooseTimeDialog.getTag());
                roomActionSheet.dismiss();
                return;
            default:
                SheetDialog sheetDialog = (SheetDialog) this.target;
                // viewModelLazy creates the view model on first access. submit then receives null
                // as its first argument, the sheet's selectedItem, and a callback built around the
                // sheet.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheetDialog, "this$0");
                ((WalletViewModel) sheetDialog.viewModelLazy.getValue()).submit(null, sheetDialog.selectedItem, new SheetDialog.ResultCallback(sheetDialog));
                return;
        }
    }
}
