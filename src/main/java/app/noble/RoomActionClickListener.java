/*
 * One click listener that dispatches on an integer action code to one of seven behaviours. It
 * hides the noble page overlay, closes the channel binding dialog, opens the wallet from the box
 * description or capsule-toy coin dialog, invites the user behind a chat message, or confirms a
 * room type. For every other code it saves the room edit form. The target is held as Object and
 * cast per case, so the code must match the object's class. Only the message case accepts a null
 * target; every other case rejects it with NullPointerException.
 */
package app.noble;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.image.GlideImageLoader;
import app.picker.RoomEditDialog;
import app.picker.SaveRoomCoroutine;

import com.star.cosmo.business.ui.noble.NobleActivity;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.ktx.LoadingWeakReference;
import com.star.cosmo.mine.ui.decoration.BoxDescDialogFragment;
import com.star.cosmo.room.bean.MessageEntity;

import invite.InviteSender;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import nobleviews.ActivityNobleBinding;

import room.dialog.CapsuleToysPurchaseCoinDialog;
import room.dialog.RoomTypeDialog;

import roomviews.RoomEditDialogBinding;
import roomviews.RoomTypeDialogBinding;

import router.ArouterRouter;

import toast.ToastHelper;

import top.hbsfes.tali.R;

import app.common.async.BindChannelDialog;

import kotlin.text.StringsKt;

import userdata.UserCardSource;

public final class RoomActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; 0 to 5 are explicit and any other value reaches the room edit
     * save branch.
     */
    public final int action;

    public final Object target;

    public RoomActionClickListener(Object target, int action) {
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
                ((ActivityNobleBinding) nobleActivity.getBinding()).overlayView.setVisibility(8);
                return;
            }
            case 1: {
                BindChannelDialog bindChannelDialog = (BindChannelDialog) this.target;
                int defaultValue = BindChannelDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(bindChannelDialog, "this$0");
                bindChannelDialog.dismiss();
                return;
            }
            case 2: {
                BoxDescDialogFragment boxDescDialogFragment = (BoxDescDialogFragment) this.target;
                int defaultValue = BoxDescDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(boxDescDialogFragment, "this$0");
                // Cases 2 and 4 open the same wallet route, each using its dialog's context for
                // navigation.
                ArouterRouter.getInstance().getClass();
                ArouterRouter.build("/module_wallet/WalletActivityV2").navigation(boxDescDialogFragment.getContext());
                return;
            }
            case 3: {
                MessageEntity messageEntity = (MessageEntity) this.target;
                // A null message or a null user id becomes the text "null", which the integer
                // check rejects, so no invite is sent.
                String string = String.valueOf(messageEntity != null ? messageEntity.userId : null);
                // Only an id that parses as an Int goes through. For example, "12345" is sent with
                // the one-element list ["12345"], while "abc" or a number beyond Int range is
                // dropped.
                if (StringsKt.toIntOrNull(string) != null) {
                    List userIds = CollectionsKt.listOf(string);
                    InviteSender.send(string, UserCardSource.current.getValue(), userIds, false);
                }
                return;
            }
            case 4: {
                CapsuleToysPurchaseCoinDialog capsuleToysPurchaseCoinDialog = (CapsuleToysPurchaseCoinDialog) this.target;
                int defaultValue = CapsuleToysPurchaseCoinDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(capsuleToysPurchaseCoinDialog, "this$0");
                ArouterRouter.getInstance().getClass();
                ArouterRouter.build("/module_wallet/WalletActivityV2").navigation(capsuleToysPurchaseCoinDialog.getContext());
                return;
            }
            case 5: {
                RoomTypeDialog roomTypeDialog = (RoomTypeDialog) this.target;
                int defaultValue = RoomTypeDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(roomTypeDialog, "this$0");
                // The callback is told first, then the dialog marks the option selected and
                // closes; with no callback, only the visual change and the dismiss happen.
                RoomTypeDialog.Callback callback = roomTypeDialog.callback;
                if (callback != null) {
                    callback.onConfirm();
                }
                RoomTypeDialogBinding binding = roomTypeDialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.selectIndicator.setBackgroundResource(R.mipmap.room_selected);
                RoomTypeDialogBinding binding2 = roomTypeDialog.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.circleView.setBackgroundResource(R.drawable.room_shape_circle_d6f75c);
                roomTypeDialog.dismiss();
                return;
            }
            default: {
                RoomEditDialog roomEditDialog = (RoomEditDialog) this.target;
                int defaultValue = RoomEditDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(roomEditDialog, "this$0");
                RoomEditDialogBinding binding = roomEditDialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text = binding.etNotice.getText();
                Intrinsics.checkNotNullExpressionValue(text, "binding.etNotice.text");
                // The notice is checked before the title, so with both empty only the notice toast
                // appears and nothing is saved.
                if (text.length() == 0) {
                    ToastHelper.show("房间公告不可以删除");
                    return;
                }
                RoomEditDialogBinding binding2 = roomEditDialog.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text2 = binding2.etTitle.getText();
                Intrinsics.checkNotNullExpressionValue(text2, "binding.etTitle.text");
                if (text2.length() == 0) {
                    ToastHelper.show("房间名字不可以删除");
                    return;
                } else {
                    // The loading view is shown only after both fields are non-empty, and before
                    // the save job starts.
                    LoadingViewKt.toggleVisibility((LoadingWeakReference) roomEditDialog.loadingRef.getValue(), true);
                    // The save runs in the dialog's lifecycle scope as a SaveRoomCoroutine built
                    // from the dialog.
                    GlideImageLoader.launchJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(roomEditDialog), null, 0, new SaveRoomCoroutine(roomEditDialog, null), 3);
                    return;
                }
            }
        }
    }
}
