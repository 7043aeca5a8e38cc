/*
 * Click listener whose type selects both the action and the class target is cast to. Type 0
 * dismisses a BoxDescDialogFragment. Type 1 treats target as an id string and sends an invite only
 * when that id parses as an Int. Type 2 calls startDraw with 100 on a CapsuleToysDialog. Any other
 * type passes 3 to an OptionDialog's onOptionClick and dismisses the dialog.
 */
package app.decoration.ui;

import android.view.View;

import com.star.cosmo.mine.ui.decoration.BoxDescDialogFragment;

import invite.InviteSender;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import room.dialog.CapsuleToysDialog;
import room.dialog.OptionDialog;

import userdata.UserCardSource;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                BoxDescDialogFragment boxDescDialogFragment = (BoxDescDialogFragment) obj;
                Intrinsics.checkNotNullParameter(boxDescDialogFragment, "this$0");
                boxDescDialogFragment.dismiss();
                break;
            case 1:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "$id");
                // Only ids that parse as an Int go out; for example, "42" is sent and "abc" does
                // nothing. The original string, not the parsed number, is passed both as the id
                // and as the single list entry.
                if (kotlin.text.StringsKt.toIntOrNull(str) != null) {
                    List<String> ids = CollectionsKt.listOf(str);
                    InviteSender.send(str, UserCardSource.Companion.getInstance(), ids, false);
                    break;
                }
                break;
            case 2:
                CapsuleToysDialog capsuleToysDialog = (CapsuleToysDialog) obj;
                Intrinsics.checkNotNullParameter(capsuleToysDialog, "this$0");
                int seatIndex = CapsuleToysDialog.seatIndex;
                capsuleToysDialog.startDraw(100);
                break;
            default:
                OptionDialog optionDialog = (OptionDialog) obj;
                int optionDialogStable = OptionDialog.$stable;
                Intrinsics.checkNotNullParameter(optionDialog, "this$0");
                Function1<? super Integer, Unit> onOptionClick = optionDialog.onOptionClick;
                if (onOptionClick != null) {
                    // The callback may be unset; the dialog is dismissed regardless.
                    onOptionClick.invoke(3);
                }
                optionDialog.dismiss();
                break;
        }
    }
}
