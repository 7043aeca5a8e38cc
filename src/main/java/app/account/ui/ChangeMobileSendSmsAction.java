/*
 * Click handler for the change-mobile send-code button. It shows the loading dialog, then asks the
 * activity's SmsViewModel to send a code, passing a ChangeMobileSendCodeCallback that hides the
 * dialog again on either outcome.
 */
package app.account.ui;

import android.view.View;

import com.valtedor.account.ui.account.ChangeMobileActivity;
import com.valtedor.account.ui.verify.SmsViewModel;
import com.star.cosmo.common.ktx.LoadingViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 更换手机--发送验证码
public final class ChangeMobileSendSmsAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final ChangeMobileActivity activity;

    public ChangeMobileSendSmsAction(ChangeMobileActivity activity) {
        // Arity 1, matching the single View argument of Function1.
        super(1);

        this.activity = activity;
    }

    @Override
    public final Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");

        ChangeMobileActivity activity = this.activity;
        // Shown before the request so the callback's hide call has a visible dialog to close.
        LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), true);
        SmsViewModel viewModel = (SmsViewModel) activity.viewModel.getValue();

        ChangeMobileSendCodeCallback callback = new ChangeMobileSendCodeCallback(activity);
        viewModel.sendCode(callback);

        return Unit.INSTANCE;
    }
}
