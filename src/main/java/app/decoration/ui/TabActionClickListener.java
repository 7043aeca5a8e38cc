/*
 * Click listener keyed by an int action, like the other shared listeners. Code 0 stops the
 * decoration screen's SVGA player if it is running, and code 1 dismisses a confirm dialog. Any
 * other code opens a NewOrderDialog from an order list dialog. The target must match the type its
 * code expects.
 */
package app.decoration.ui;

import android.view.View;

import com.star.cosmo.mine.ui.decoration.DecorationActivity;
import com.star.cosmo.room.bean.RoomInfoBean;

import app.base.BaseActivity;
import app.room.order.NewOrderDialog;
import app.room.order.OrderListDialog;
import app.databinding.DecorationBinding;
import room.dialog.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

public final class TabActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public TabActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The activity is held as BaseActivity, so the generic binding from getBinding is
                // cast back to DecorationBinding.
                BaseActivity activity = (DecorationActivity) this.target;
                int initialPage = DecorationActivity.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // stopPlay is called only while the player is running; a second click on an idle
                // player does nothing.
                if (((DecorationBinding) activity.getBinding()).svgaImage.isRunning()) {
                    ((DecorationBinding) activity.getBinding()).svgaImage.stopPlay();
                    return;
                }
                return;
            case 1:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                int type = ConfirmDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                confirmDialog.dismiss();
                return;
            default:
                OrderListDialog orderListDialog = (OrderListDialog) this.target;
                int style = OrderListDialog.defaultStyle;
                Intrinsics.checkNotNullParameter(orderListDialog, "this$0");
                // The RefreshCallback wraps this list dialog and is handed to the new order dialog
                // together with the room info.
                OrderListDialog.RefreshCallback callback = new OrderListDialog.RefreshCallback(orderListDialog);
                RoomInfoBean roomInfoBean = orderListDialog.room;
                NewOrderDialog newOrderDialog = new NewOrderDialog(roomInfoBean, callback);
                // Shown through the parent fragment manager, so the new dialog is a sibling of the
                // list dialog rather than its child.
                newOrderDialog.show(orderListDialog.getParentFragmentManager(), newOrderDialog.getTag());
                return;
        }
    }
}
