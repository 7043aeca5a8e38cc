/*
 * Shared click listener whose int action picks one of four handlers, each casting the stored
 * target to a different type. Action 0 sends a decoration screen back, 1 sends an invite to a
 * message's recipient, and 2 starts a coroutine on a confirm dialog's lifecycle scope; any other
 * value dismisses an order dialog. Each action code must be paired with a target of the matching
 * type, or the cast throws ClassCastException when the view is clicked.
 */
package app.decoration.ui;

import android.view.View;

import room.dialog.ConfirmCoroutine;
import room.dialog.ConfirmDialog;

import kotlin.text.StringsKt;
import invite.InviteSender;
import app.image.GlideImageLoader;
import app.room.order.NewOrderDialog;
import com.star.cosmo.mine.ui.decoration.DecorationActivity;
import com.star.cosmo.room.bean.MessageEntity;
import repository.ContactRepository;
import userdata.UserCardSource;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DecorationActivity activity = (DecorationActivity) this.target;
                int initialPage = DecorationActivity.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            case 1:
                MessageEntity message = (MessageEntity) this.target;
                // String.valueOf turns a null message or a null id into the text "null", which
                // toIntOrNull rejects. Those cases, and any non-numeric id, fall through to the
                // plain return without sending anything.
                String toUserId = String.valueOf(message != null ? message.getToUserId() : null);
                if (StringsKt.toIntOrNull(toUserId) != null) {
                    List list = ContactRepository.toList(toUserId);
                    InviteSender.send(toUserId, UserCardSource.DEFAULT.getSource(), list, false);
                    return;
                }
                return;
            case 2:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                int type = ConfirmDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                // launchJob receives the dialog's lifecycle scope and a new ConfirmCoroutine; the
                // extra null, 0 and 3 are passed unchanged.
                GlideImageLoader.launchJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(confirmDialog), null, 0, new ConfirmCoroutine(confirmDialog, null), 3);
                return;
            // Every action other than 0, 1 and 2 lands here, so any other code treats the target
            // as an order dialog.
            default:
                NewOrderDialog orderDialog = (NewOrderDialog) this.target;
                int style = NewOrderDialog.defaultStyle;
                Intrinsics.checkNotNullParameter(orderDialog, "this$0");
                orderDialog.dismiss();
                return;
        }
    }
}
