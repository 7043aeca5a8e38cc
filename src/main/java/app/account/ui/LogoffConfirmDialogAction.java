/*
 * Click handler that asks the user to confirm logoff. It fills a DialogConfig with the message and
 * button texts and sets LogoffSendSmsAction as the confirm action. The logoff request is therefore
 * sent only after the user confirms.
 */
package app.account.ui;

import android.view.View;

import com.valtedor.account.ui.account.LogoffAccountActivity;

import dialog.DialogConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 注销--确认框
public final class LogoffConfirmDialogAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final LogoffAccountActivity activity;

    public LogoffConfirmDialogAction(LogoffAccountActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");

        DialogConfig config = new DialogConfig();
        config.message = "确定注销账号吗？";
        config.confirmText = "确认";
        config.cancelText = "取消";

        LogoffAccountActivity activity = this.activity;
        // The confirm action is bound to the same activity, which also hosts the dialog.
        config.onConfirm = new LogoffSendSmsAction(activity);
        config.show(activity);

        return Unit.INSTANCE;
    }
}
