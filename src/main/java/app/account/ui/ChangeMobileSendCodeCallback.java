/*
 * Handles the reply to the change-mobile send-code request started by ChangeMobileSendSmsAction.
 * Both outcomes first hide the loading dialog that the action showed. A network failure or a
 * non-200 code shows a toast. A 200 code disables the send button and starts a 60-second
 * SmsCountdownTimer, which is stored in the activity's countDownTimer field.
 */
package app.account.ui;

import androidx.annotation.NonNull;

import databinding.ChangeMobileBinding;

import com.valtedor.account.ui.account.ChangeMobileActivity;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import toast.ToastHelper;

/**
 * 验证码请求结果回调
 */
public final class ChangeMobileSendCodeCallback extends LiveRequestCallback<String> {
    /**
     * Screen whose loading dialog, binding and countDownTimer field this callback updates.
     */
    public final ChangeMobileActivity activity;

    public ChangeMobileSendCodeCallback(ChangeMobileActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onFailure(@NonNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        super.onFailure(throwable);
        ChangeMobileActivity activity = this.activity;
        LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
        ToastHelper.show("网络异常");
    }

    @Override
    public final void onSuccessful(@NonNull @NotNull BaseResponse<String> msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        ChangeMobileActivity activity = this.activity;
        LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
        // Only code 200 counts as success; any other code shows the server's message and leaves
        // the send button enabled, so the user can ask again.
        if (msg.getCode() != 200) {
            ToastHelper.show(msg.getMsg());
        } else {
            ((ChangeMobileBinding) activity.getBinding()).sendCodeButton.setEnabled(false);
            // 倒计时60s
            activity.countDownTimer = new SmsCountdownTimer(activity);
            // The timer re-enables the send button in its onFinish once the 60 seconds run out.
            activity.countDownTimer.start();
        }
    }
}
