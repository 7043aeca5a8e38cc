/*
 * One click listener class shared by several screens. The int type fixed at construction selects
 * the action and the class that target must have; a mismatched target fails with
 * ClassCastException when clicked. Depending on type, a click closes an activity or dialog, opens
 * the relation route, sends an invite, reports a leave_seat action, or shows the soft keyboard for
 * an order input.
 */
package app.common.async;

import android.view.View;

import app.decoration.ui.BoxObtainDialog;
import app.room.order.NewOrderDialog;

import com.star.cosmo.common.ui.CommonSvgaActivity;
import com.star.cosmo.room.bean.MessageEntity;

import kotlin.collections.CollectionsKt;

import app.room.databinding.RoomDialogNewOrderBinding;

import invite.InviteSender;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import profile.UserProfileFragment;

import room.dialog.CapsuleToysPurchaseCoinDialog;
import room.dialog.SeatActionDialog;

import router.ArouterRouter;

import userdata.UserCardSource;

import app.common.json.JsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;

public final class ClickHandler  implements View.OnClickListener {

    /**
     * Values 0 to 5 each have their own branch; any other value takes the NewOrderDialog branch.
     */
    public final int type;

    /**
     * Must be, by type: CommonSvgaActivity, UserProfileFragment, BoxObtainDialog, MessageEntity,
     * CapsuleToysPurchaseCoinDialog, SeatActionDialog, or NewOrderDialog for any other value.
     */
    public final Object target;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View it) {
        switch (this.type) {
            case 0: {
                CommonSvgaActivity activity = (CommonSvgaActivity)this.target;
                int INITIAL_VALUE_ = CommonSvgaActivity.INITIAL_VALUE;

                activity.finish();
                return;

            }

            case 1: {
                UserProfileFragment fragment = (UserProfileFragment)this.target;
                int it1 = UserProfileFragment.INITIAL_VALUE;

                ArouterRouter.getInstance().getClass();
                // Passes the profile's user data, serialized to JSON, in the userData extra of the
                // /module_main/RelationActivity route.
                ArouterRouter.build("/module_main/RelationActivity")
                        .withString("userData", JsonUtils.toJson((Object)fragment.getUserData())).navigation();

                return;

            }
            case 2: {
                BoxObtainDialog dialog = (BoxObtainDialog) this.target;
                int initialValue = BoxObtainDialog.INITIAL_VALUE;
                dialog.dismiss();
                return;
            }
            case 3: {
                String id;

                MessageEntity info = (MessageEntity) target;

                // A null entity yields the text "null", which fails the integer check below, so
                // nothing is sent.
                if (info != null) {

                    id = String.valueOf(info.userId);

                } else id = "null";

                // Sends only when the id parses as an int. For example, userId 1024 gives "1024",
                // which is sent along with the one-element list ["1024"]; a non-numeric id sends
                // nothing.
                if (kotlin.text.StringsKt.toIntOrNull(id) != null) {

                    List concatDataList = CollectionsKt.listOf(id);

                    InviteSender.send(id, UserCardSource.INSTANCE.get(), concatDataList, false);
                }

                return;
            }

            case 4 : {
                CapsuleToysPurchaseCoinDialog dialog = (CapsuleToysPurchaseCoinDialog) this.target;
                int DEFAULT_VALUE = CapsuleToysPurchaseCoinDialog.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            }
            case 5: {
                SeatActionDialog dialog = (SeatActionDialog) this.target;
                int initialValue = SeatActionDialog.INITIAL_VALUE;
                Function1 onAction = dialog.onAction;
                // The leave_seat action is reported only when a callback is set, but the dialog is
                // dismissed either way.
                if (onAction != null) {
                    String action = "leave_seat";


                    onAction.invoke(action);
                }

                dialog.dismiss();
                return;
            }
            default: {
                NewOrderDialog dialog = (NewOrderDialog) this.target;
                int defaultStyle = NewOrderDialog.defaultStyle;
                RoomDialogNewOrderBinding binding = dialog.binding;
                // Throws UninitializedPropertyAccessException if the dialog's binding has not been
                // assigned yet.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                KeyboardUtils.showSoftInput(binding.inputView);
            }
        }
    }
}
