/*
 * One click listener that dispatches on an integer action code to one of seven targets. It goes
 * back from the noble page, buys the selected relation, closes the box obtain dialog, buys coins
 * for capsule toys, or swaps the time option dialog for the time chooser. It can also publish a
 * new order after checking its inputs, or, for every other code, pass an animation task's item to
 * its click callback. The target is held as Object and cast in each case, so the code and the
 * object's class must match. Purchases and publishing are handed to GlideImageLoader.launchJob as
 * coroutine objects.
 */
package app.noble;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.FragmentManager;

import app.decoration.ui.BoxObtainDialog;
import app.gift.MiddleAnimTask;
import app.image.GlideImageLoader;
import app.room.order.NewOrderDialog;
import app.room.order.PublishOrderCoroutine;

import com.star.cosmo.business.ui.noble.NobleActivity;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import relation.PurchaseRelationCoroutine;
import relation.RelationPurchaseDialog;

import room.dialog.CapsuleToysPurchaseCoinDialog;
import room.dialog.ChooseTimeDialog;
import room.dialog.PurchaseCoinCoroutine;
import room.dialog.TimeOptionDialog;

import roomviews.NewOrderDialogBinding;

import toast.ToastHelper;

import kotlin.text.StringsKt;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; 0 to 5 are explicit cases and any other value reaches the
     * animation task branch.
     */
    public final int action;

    public final Object target;

    public DialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                NobleActivity nobleActivity = (NobleActivity) this.target;
                int defaultValue = NobleActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(nobleActivity, "this$0");
                nobleActivity.onBackPressed();
                return;
            }
            case 1: {
                RelationPurchaseDialog relationPurchaseDialog = (RelationPurchaseDialog) this.target;
                int defaultValue = RelationPurchaseDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(relationPurchaseDialog, "this$0");
                // Without a chosen relation nothing is bought; the user only gets a toast asking
                // them to choose one.
                if (relationPurchaseDialog.selectedRelation == null) {
                    ToastHelper.show("请选择需要购买的关系");
                    return;
                } else {
                    // The purchase job is launched in the dialog's own lifecycle scope.
                    GlideImageLoader.launchJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(relationPurchaseDialog), null, 0, new PurchaseRelationCoroutine(relationPurchaseDialog, null), 3);
                    return;
                }
            }
            case 2: {
                BoxObtainDialog boxObtainDialog = (BoxObtainDialog) this.target;
                int defaultValue = BoxObtainDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(boxObtainDialog, "this$0");
                boxObtainDialog.dismiss();
                return;
            }
            case 3: {
                final CapsuleToysPurchaseCoinDialog capsuleToysPurchaseCoinDialog = (CapsuleToysPurchaseCoinDialog) this.target;
                int defaultValue = CapsuleToysPurchaseCoinDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(capsuleToysPurchaseCoinDialog, "this$0");
                // Unlike cases 1 and 5, which use the dialog's lifecycle scope, the coin purchase
                // gets a newly made scope on the IO dispatcher that is not tied to the dialog.
                GlideImageLoader.launchJob(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), null, 0, new PurchaseCoinCoroutine(capsuleToysPurchaseCoinDialog, null), 3);
                return;
            }
            case 4: {
                TimeOptionDialog timeOptionDialog = (TimeOptionDialog) this.target;
                int defaultValue = TimeOptionDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(timeOptionDialog, "this$0");
                // The chooser is given the room and the current selection so the choice carries on
                // into the next dialog.
                ChooseTimeDialog chooseTimeDialog = new ChooseTimeDialog(timeOptionDialog.room, timeOptionDialog.selection);
                // The parent manager is read and the chooser shown before this dialog is
                // dismissed, while it is still attached to that manager.
                FragmentManager parentFragmentManager = timeOptionDialog.getParentFragmentManager();
                chooseTimeDialog.show(parentFragmentManager, chooseTimeDialog.getTag());
                timeOptionDialog.dismiss();
                return;
            }
            case 5: {
                NewOrderDialog newOrderDialog = (NewOrderDialog) this.target;
                int defaultValue = NewOrderDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(newOrderDialog, "this$0");
                NewOrderDialogBinding binding = newOrderDialog.binding;
                // A binding that was never set throws UninitializedPropertyAccessException rather
                // than a plain NullPointerException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String content = binding.etContent.getText().toString();
                NewOrderDialogBinding binding2 = newOrderDialog.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Integer price = StringsKt.toIntOrNull(binding2.etPrice.getText().toString());
                // A price that is empty or not a whole number becomes 0; for example "12" gives
                // 12, while "abc" or "1.5" give 0.
                int intValue = price != null ? price : 0;
                // Content is checked first, so with both fields empty only the content toast
                // appears; after that, a price of 0 or below, such as "-5", blocks publishing with
                // the price toast.
                if (content == null || content.length() == 0) {
                    ToastHelper.showMessage("请输入内容");
                    return;
                } else if (intValue <= 0) {
                    ToastHelper.showMessage("请输入价格");
                    return;
                } else {
                    int room_id = newOrderDialog.roomInfo.getRoom_id();
                    // Only input that passed both checks reaches the publish job, together with
                    // the room id from the dialog's room info.
                    GlideImageLoader.launchJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(newOrderDialog), null, 0, new PublishOrderCoroutine(newOrderDialog, room_id, content, intValue, null), 3);
                    return;
                }
            }
            default: {
                MiddleAnimTask middleAnimTask = (MiddleAnimTask) this.target;
                Intrinsics.checkNotNullParameter(middleAnimTask, "this$0");
                Function1 onItemClick = middleAnimTask.onItemClick;
                // With no callback set, the click does nothing.
                if (onItemClick != null) {
                    onItemClick.invoke(middleAnimTask.item);
                    return;
                }
                return;
            }
        }
    }
}
