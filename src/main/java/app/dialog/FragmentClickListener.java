/*
 * Click listener that dispatches on clickType to four hosts. Type 0 is the minus button of
 * BoxItemDialogFragment, and type 1 opens a web page from GameSingingDialog. Type 2 moves from
 * SeatActionDialog to a time chooser, and any other value scrolls RoomTeamMessageFragment's
 * message list to its top. Each branch casts target to its own host, so the host passed in must
 * match the type.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import mine.databinding.MineDialogBoxComposesBinding;

import room.databinding.RoomMessageBinding;

import room.dialog.ChooseTimeDialog;
import room.dialog.GameSingingDialog;
import room.dialog.RoomWebDialog;
import room.dialog.SeatActionDialog;

import room.message.RoomTeamMessageFragment;

import webconfig.H5Routes;

public final class FragmentClickListener implements View.OnClickListener {
    public final int clickType;
    public final Fragment target;

    public FragmentClickListener(Fragment fragment, int type) {
        this.clickType = type;
        this.target = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (clickType) {
            case 0:
                BoxItemDialogFragment boxItemDialog = (BoxItemDialogFragment) target;
                // checkNotNullParameter throws a NullPointerException naming this$0 if target is
                // null.
                Intrinsics.checkNotNullParameter(boxItemDialog, "this$0");
                MineDialogBoxComposesBinding binding = boxItemDialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The field's number as the text watcher read it (an empty field is 1).
                int parsedQuantity = boxItemDialog.quantity;
                // The lower bound is 1: at quantity 1, or at 0 after a failed parse, the click
                // does nothing. Example: quantity 4 sets the text to 3, and the watcher then sets
                // quantity to 3.
                if (parsedQuantity > 1) {
                    int decrementedQuantity = parsedQuantity - 1;
                    MineDialogBoxComposesBinding binding2 = boxItemDialog.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.etInputNum.setText(String.valueOf(decrementedQuantity));
                    return;
                }
                return;
            case 1: {
                GameSingingDialog gameSingingDialog = (GameSingingDialog) target;
                int gameFlag = GameSingingDialog.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(gameSingingDialog, "this$0");
                RoomWebDialog roomWebDialog = new RoomWebDialog(H5Routes.tonalityRecordUrl);
                roomWebDialog.show(gameSingingDialog.getParentFragmentManager(), roomWebDialog.getTag());
                return;
            }
            case 2:
                SeatActionDialog seatActionDialog = (SeatActionDialog) target;
                int seatFlag = SeatActionDialog.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(seatActionDialog, "this$0");
                // The chooser receives the seat dialog's roomInfo and seatId. It is shown on the
                // parent manager, so it is not a child of the seat dialog and stays after the
                // dismiss that follows.
                ChooseTimeDialog trackOnline = new ChooseTimeDialog(seatActionDialog.roomInfo, seatActionDialog.seatId);
                trackOnline.show(seatActionDialog.getParentFragmentManager(), trackOnline.getTag());
                seatActionDialog.dismiss();
                return;
            default:
                RoomTeamMessageFragment roomTeamMessageFragment = (RoomTeamMessageFragment) target;
                int messageFlag = RoomTeamMessageFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(roomTeamMessageFragment, "this$0");
                RoomMessageBinding messageBinding = (RoomMessageBinding) roomTeamMessageFragment.binding;
                // checkNotNull throws if the fragment's binding is null.
                Intrinsics.checkNotNull(messageBinding);
                // Position 0 is the first adapter item, and smoothScrollToPosition animates there
                // instead of jumping.
                messageBinding.recyclerView.smoothScrollToPosition(0);
                return;
        }
    }
}
