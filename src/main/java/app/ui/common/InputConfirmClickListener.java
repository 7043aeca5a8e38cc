/*
 * Handles confirm-style clicks on three dialogs, chosen by type: sending text from
 * DanmuInputDialog, picking the first option in a room notice dialog, and replacing a room bottom
 * dialog with a room picker. target must be the dialog class that the chosen branch casts to, and
 * any type other than 0 and 1 takes the room picker branch.
 */
package app.ui.common;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.picker.RoomPickerDialog;

import com.star.cosmo.room.bean.RoomInfoBean;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import room.dialog.RoomBottomDialog;
import room.dialog.RoomNoticeDialog;

import roombinding.BannerClickListener;

import toast.ToastHelper;

import kotlin.Unit;

public final class InputConfirmClickListener implements View.OnClickListener {
    public final int type;
    public final DialogFragment target;

    public InputConfirmClickListener(DialogFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                DanmuInputDialog danmuInputDialog = (DanmuInputDialog)target;
                Intrinsics.checkNotNullParameter(danmuInputDialog, "this$0");
                EditText editText = danmuInputDialog.inputField;
                Editable text = editText != null ? editText.getText() : null;
                String string = String.valueOf(text);
                boolean isEmpty = string.length() == 0;
                // Empty input shows a toast and leaves the dialog open, and nothing is sent.
                if (isEmpty) {
                    ToastHelper.show("内容不可为空");
                } else {
                    Function1<String, Unit> function1 = danmuInputDialog.callback;
                    if (function1 != null) {
                        // The text reaches the callback before the dialog is dismissed, and a
                        // dialog built without a callback is simply dismissed.
                        function1.invoke(string);
                    }
                    danmuInputDialog.dismiss();
                }
                break;
            }
            case 1: {
                RoomNoticeDialog noticeDialog = (RoomNoticeDialog)target;
                int i = RoomNoticeDialog.INIT_MARKER;
                Intrinsics.checkNotNullParameter(noticeDialog, "this$0");
                BannerClickListener bannerClickListener = noticeDialog.binding;
                if (bannerClickListener != null) {
                    String text = bannerClickListener.firstOption.getText().toString();
                    noticeDialog.selectOption(text);
                } else {
                    // The binding is set only once the notice dialog's view exists; a click before
                    // then throws UninitializedPropertyAccessException.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }
            default: {
                RoomBottomDialog bottomDialog = (RoomBottomDialog)target;
                int i = RoomBottomDialog.INIT_MARKER;
                Intrinsics.checkNotNullParameter(bottomDialog, "this$0");
                RoomInfoBean roomBean = bottomDialog.roomInfo;
                // Throws NullPointerException if the bottom dialog has no room info.
                Intrinsics.checkNotNull(roomBean);

                RoomPickerDialog dialog = new RoomPickerDialog(roomBean);
                // Shown on the parent manager rather than this dialog's own child manager, so
                // dismissing the bottom dialog on the next line does not take the picker with it.
                dialog.show(bottomDialog.getParentFragmentManager(), dialog.getTag());
                bottomDialog.dismiss();
                break;
            }
        }
    }
}
