/*
 * Click listener shared by three dialogs, branching on id. Id 0 confirms a decompose quantity, 1
 * flips a stored game-animation flag, and any other id dismisses a room action sheet. target is
 * declared as a DialogFragment and cast to the expected type in each branch.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import room.dialog.GameSingingDialog;
import room.dialog.RoomActionSheet;

import com.tencent.mmkv.MMKV;

import toast.ToastHelper;

public final class OptionClickListener implements View.OnClickListener {
    public final int id;
    public final DialogFragment target;

    public OptionClickListener(DialogFragment dialogFragment, int i) {
        this.id = i;
        this.target = dialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                DecomposesDialog decomposesDialog = (DecomposesDialog) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decomposesDialog, "this$0");
                // quantity comes from the text watcher, so 0 here can mean a typed 0 or a number
                // too long for an int. In that case the toast is shown and the callback is
                // skipped.
                if (decomposesDialog.quantity <= 0) {
                    ToastHelper.show("数量不能小于等于0");
                    return;
                } else {
                    decomposesDialog.onQuantityChange.invoke(Integer.valueOf(decomposesDialog.quantity));
                    return;
                }
            case 1:
                GameSingingDialog gameSingingDialog = (GameSingingDialog) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameSingingDialog, "this$0");
                // decodeBool returns false for a missing key, so the first click stores true.
                boolean decodeBool = MMKV.defaultMMKV().decodeBool("enable.game.animation");
                MMKV.defaultMMKV().encode("enable.game.animation", !decodeBool);
                // Runs after the write, so the switch is refreshed once the new value is stored.
                gameSingingDialog.updateAnimSwitch();
                return;
            default:
                RoomActionSheet roomActionSheet = (RoomActionSheet) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomActionSheet, "this$0");
                roomActionSheet.dismiss();
                return;
        }
    }
}
