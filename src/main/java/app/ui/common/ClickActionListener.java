/*
 * Routes clicks for four unrelated screens through one View.OnClickListener, with the type chosen
 * at construction picking the action and target holding the object that action works on. Types 0,
 * 1 and 2 cast target to a message activity, a box select dialog and a room bottom dialog, and any
 * other type forwards the click to a SelectTextHelper. The cast in each branch must match the
 * target passed in, or onClick throws ClassCastException.
 */
package app.ui.common;

import android.view.View;

import app.dialog.BoxSelectDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.message.ui.global.GlobalMessageActivity;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.SelectTextHelper;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.jvm.internal.Intrinsics;

import room.dialog.RoomBottomDialog;

public final class ClickActionListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickActionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                GlobalMessageActivity globalMessageActivity = (GlobalMessageActivity)target;
                int i = GlobalMessageActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(globalMessageActivity, "this$0");
                globalMessageActivity.onBackPressed();
                break;
            }
            case 1: {
                BoxSelectDialog boxSelectDialog = (BoxSelectDialog)target;
                int i = BoxSelectDialog.INIT_MARKER;
                Intrinsics.checkNotNullParameter(boxSelectDialog, "this$0");
                BoxSelectDialog.ConfirmListener confirmListener = boxSelectDialog.listener;
                // Nothing happens if no confirm listener has been set; otherwise the listener
                // receives the fixed string shown below.
                if (confirmListener != null) {
                    confirmListener.confirm("decomposes");
                }
                break;
            }
            case 2: {
                BottomSheetDialogFragment bottomDialog = (RoomBottomDialog)target;
                int i = RoomBottomDialog.INIT_MARKER;
                Intrinsics.checkNotNullParameter(bottomDialog, "this$0");
                ARouter.getInstance().getClass();
                // Navigates to the music room route first and only then closes the sheet the tap
                // came from.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_room/MusicRoomActivity").navigation();
                bottomDialog.dismiss();
                break;
            }
            default: {
                ((SelectTextHelper)target).onClick(view);
                break;
            }
        }
    }
}
