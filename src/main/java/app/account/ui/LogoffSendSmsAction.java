/*
 * Confirm action of the logoff dialog. It shows the loading dialog and calls logoffAccount on the
 * activity's SmsViewModel with a LogoffResultCallback, which hides the dialog and handles the
 * reply. The logoff is requested directly, with no code step in between.
 */
package app.account.ui;

import android.view.View;

import com.valtedor.account.ui.account.LogoffAccountActivity;
import com.valtedor.account.ui.verify.SmsViewModel;
import com.star.cosmo.common.ktx.LoadingViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 注销--确认后提交注销请求
public final class LogoffSendSmsAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final LogoffAccountActivity activity;

    public LogoffSendSmsAction(LogoffAccountActivity activity) {
        super(1);

        this.activity = activity;
    }

    @Override
    public final Unit invoke(View it) {
        // The check label differs from the other actions, but it still fails fast on a null view.
        Intrinsics.checkNotNullParameter(it, "$this$null");

        LogoffAccountActivity activity = this.activity;
        // Shown here and hidden by LogoffResultCallback on either outcome.
        LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), true);
        SmsViewModel viewModel = (SmsViewModel) activity.viewModel.getValue();

        LogoffResultCallback callback = new LogoffResultCallback(activity);
        viewModel.logoffAccount(callback);

        return Unit.INSTANCE;
    }
}
