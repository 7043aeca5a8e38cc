/*
 * Click listener whose type picks the action and the class of target. Type 0 reports a purchase
 * from a BoxDescDialogFragment and dismisses it. Type 1 sends an invite for an id string that
 * parses as an Int. Type 2 dismisses a TipDialog. Any other type forwards the click to a
 * MessageHeader1Holder.
 */
package app.decoration.ui;

import android.view.View;

import com.star.cosmo.mine.ui.decoration.BoxDescDialogFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageHeader1Holder;

import invite.InviteSender;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import room.dialog.TipDialog;

import userdata.UserCardSource;

public final class MineClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public MineClickListener(Object obj, int i) {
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
                // Passes the box id, the chosen quantity and the config itself. If no listener is
                // set, the dialog is still dismissed.
                kotlin.jvm.functions.Function3 onConfirmClick = boxDescDialogFragment.onPurchaseListener;
                if (onConfirmClick != null) {
                    onConfirmClick.invoke(Integer.valueOf(boxDescDialogFragment.boxConfig.getId()), Integer.valueOf(boxDescDialogFragment.quantity), boxDescDialogFragment.boxConfig);
                }
                boxDescDialogFragment.dismiss();
                break;
            case 1:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "$id");
                // An id such as "abc" fails to parse, and nothing is sent for it.
                if (kotlin.text.StringsKt.toIntOrNull(str) != null) {
                    List<String> ids = CollectionsKt.listOf(str);
                    InviteSender.send(str, UserCardSource.Companion.getInstance(), ids, false);
                    break;
                }
                break;
            case 2:
                TipDialog tipDialog = (TipDialog) obj;
                int tipDialogStable = TipDialog.$stable;
                Intrinsics.checkNotNullParameter(tipDialog, "this$0");
                tipDialog.dismiss();
                break;
            default:
                ((MessageHeader1Holder) obj).onHeaderClick(view);
                break;
        }
    }
}
