/*
 * Click listener that dispatches on clickType. Type 0 is the confirm button of
 * BoxItemDialogFragment, and type 1 opens a reward web page for GameSingingDialog's rule and room.
 * Any other value starts a seat-action coroutine for SeatActionDialog. target is cast to the host
 * each branch expects.
 */
package app.dialog;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.DialogFragment;

import app.image.GlideImageLoader;

import kotlin.jvm.internal.Intrinsics;

import room.dialog.GameSingingDialog;
import room.dialog.RoomWebDialog;
import room.dialog.SeatActionCoroutine;
import room.dialog.SeatActionDialog;

import toast.ToastHelper;

import webconfig.H5Routes;

public final class ViewClickListener implements View.OnClickListener {
    public final int clickType;
    public final DialogFragment target;

    public ViewClickListener(DialogFragment dialogFragment, int type) {
        this.clickType = type;
        this.target = dialogFragment;
    }

    @Override
    public void onClick(View view) {
        switch (clickType) {
            case 0:
                BoxItemDialogFragment boxItemDialog = (BoxItemDialogFragment) target;
                Intrinsics.checkNotNullParameter(boxItemDialog, "this$0");
                int quantity = boxItemDialog.quantity;
                // quantity is 0 after a failed parse; zero or negative values only show a toast,
                // and the callback is not called.
                if (quantity <= 0) {
                    ToastHelper.show("数量不能小于等于0");
                    return;
                } else {
                    // Hands the number to the callback given at construction; this branch does not
                    // dismiss the dialog.
                    boxItemDialog.onQuantityChanged.invoke(Integer.valueOf(quantity));
                    return;
                }
            case 1:
                GameSingingDialog gameSingingDialog = (GameSingingDialog) target;
                Intrinsics.checkNotNullParameter(gameSingingDialog, "this$0");
                StringBuilder urlBuilder = new StringBuilder();
                urlBuilder.append(H5Routes.tonalityRewardUrl);
                // ruleId 5 picks the low suffix; any other value picks high.
                urlBuilder.append(gameSingingDialog.ruleId == 5 ? "low" : "high");
                String rewardUrl = urlBuilder.toString();

                StringBuilder ruleBuilder = new StringBuilder();
                ruleBuilder.append("rule_id=");
                ruleBuilder.append(gameSingingDialog.ruleId);
                String rule = ruleBuilder.toString();

                StringBuilder roomBuilder = new StringBuilder();
                roomBuilder.append("room_number=");
                roomBuilder.append(gameSingingDialog.roomId);
                String roomId = roomBuilder.toString();

                // Example: ruleId 5 and roomId 1001 yield the reward URL base followed by
                // low&rule_id=5&room_number=1001.
                String joinedUrl = rewardUrl + "&" + rule + "&" + roomId;

                RoomWebDialog roomWebDialog = new RoomWebDialog(joinedUrl);
                roomWebDialog.show(gameSingingDialog.getParentFragmentManager(), roomWebDialog.getTag());
                return;
            default:
                SeatActionDialog seatActionDialog = (SeatActionDialog) target;
                int seatFlag = SeatActionDialog.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(seatActionDialog, "this$0");
                // As in the seat branch of ObjectClickListener, the job goes through
                // GlideImageLoader.launchJob with the dialog's lifecycleScope, here carrying a
                // SeatActionCoroutine.
                GlideImageLoader.launchJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(seatActionDialog), null, 0, new SeatActionCoroutine(seatActionDialog,null), 3);
                return;
        }
    }
}
