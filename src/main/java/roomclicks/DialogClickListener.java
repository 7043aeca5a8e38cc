/*
 * Dispatches a tap by action. Only action 1 is handled, and any other value makes the tap do
 * nothing.
 */
package roomclicks;

import android.view.View;

import app.quavimex.WishGiftDialog;

import com.star.cosmo.room.bean.GiftListBean;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener of the room's pickers; action picks the branch and target must be of the type
 * that branch casts to. 1: the wish-gift picker's confirm hands the chosen gift to its
 * onGiftSelected and closes the picker.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public DialogClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 1) {
            WishGiftDialog dialog = (WishGiftDialog) target;
            // Throws NullPointerException when target is null, since the cast alone lets null
            // through.
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            GiftListBean.GiftListBeanItem gift = dialog.selectedGift;
            // With no gift chosen the picker just closes.
            if (gift != null) {
                // The gift is handed over before the dismiss, while the picker is still showing.
                dialog.onGiftSelected.invoke(gift);
            }
            dialog.dismiss();
        }
    }
}
