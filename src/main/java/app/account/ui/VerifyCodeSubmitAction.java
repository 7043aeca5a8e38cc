/*
 * Click handler for the change-mobile code check. It reads the code field and rejects input
 * shorter than six characters with a toast. Otherwise it shows the loading dialog and submits the
 * code through SmsViewModel.submitCode. ChangeMobileSubmitCallback then hides the dialog and, on a
 * 200 reply, moves to the new-number step.
 */
package app.account.ui;

import android.view.View;

import databinding.ChangeMobileBinding;

import com.valtedor.account.ui.account.ChangeMobileActivity;
import com.valtedor.account.ui.verify.SmsViewModel;
import com.star.cosmo.common.ktx.LoadingViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import toast.ToastHelper;

// 更换新手机-校验验证码
public final class VerifyCodeSubmitAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final ChangeMobileActivity activity;

    public VerifyCodeSubmitAction(ChangeMobileActivity activity) {
        super(1);

        this.activity = activity;
    }

    @Override
    public final Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ChangeMobileActivity activity = this.activity;

        CharSequence text = ((ChangeMobileBinding) activity.getBinding())
                .codeEdit.getText();
        // Length only: "12345" is rejected before any loading dialog appears, while any text of 6
        // or more characters is sent.
        if (text.length() < 6) {
            ToastHelper.show("验证码必须为6位");
        } else {
            LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), true);
            SmsViewModel viewModel = (SmsViewModel) activity.viewModel.getValue();
            String code = text.toString();
            ChangeMobileSubmitCallback callback = new ChangeMobileSubmitCallback(activity);
            viewModel.submitCode(code, callback);
        }
        return Unit.INSTANCE;
    }
}
