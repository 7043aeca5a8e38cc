/*
 * Click handler on the message notice screen. It opens an action sheet listing the activity's
 * optionLabels and routes the chosen option to a new MessageNoticePermissionCallback bound to the
 * same activity.
 */
package app.mine.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.MessageNoticeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.async.ActionSheetDialog;

public final class MessageNoticeDialogLambda extends Lambda implements Function1 {
    public final MessageNoticeActivity activity;

    public MessageNoticeDialogLambda(MessageNoticeActivity messageNoticeActivity) {
        super(1);
        this.activity = messageNoticeActivity;
    }

    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        MessageNoticeActivity messageNoticeActivity = this.activity;
        messageNoticeActivity.getClass();
        ActionSheetDialog optionPickerDialog = new ActionSheetDialog(messageNoticeActivity);
        optionPickerDialog.setOptions(messageNoticeActivity.optionLabels);
        // The listener is attached before show(), so it is in place for any option picked from the
        // visible sheet.
        optionPickerDialog.listener = new MessageNoticePermissionCallback(messageNoticeActivity);
        optionPickerDialog.show();
        return Unit.INSTANCE;
    }
}
