/*
 * Handles the reply to the new-number send-code request. Both outcomes first hide the loading
 * dialog. A network failure or a non-200 code shows a toast. A 200 code disables the send button
 * and starts a 60-second SmsCountdownTimer, which is kept in the activity's countDownTimer field.
 */
package app.account.ui;

import androidx.annotation.NonNull;

import databinding.ChangeMobileBinding;

import com.valtedor.account.ui.account.NewMobileActivity;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import toast.ToastHelper;

/**
 * 验证码请求结果回调
 */
public final class NewMobileSendCodeCallback extends LiveRequestCallback<String> {

    /**
     * Screen whose loading dialog, binding and countDownTimer field this callback updates.
     */
    public final NewMobileActivity activity;

    public NewMobileSendCodeCallback(NewMobileActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onFailure(@NonNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        super.onFailure(throwable);
        NewMobileActivity activity = this.activity;
        LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
        ToastHelper.show("网络异常");
    }

    @Override
    public final void onSuccessful(@NonNull @NotNull BaseResponse<String> msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");

        NewMobileActivity activity = this.activity;
        LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
        // Only code 200 counts as success; any other code shows the server's message and leaves
        // the send button enabled for a retry.
        if (msg.getCode() != 200) {
            ToastHelper.show(msg.getMsg());
        } else {
            ((ChangeMobileBinding) activity.getBinding()).sendCodeButton.setEnabled(false);
            // 倒计时60s
            activity.countDownTimer = new SmsCountdownTimer(activity);
            // When the timer finishes, its onFinish enables the send button again and resets the
            // button label.
            activity.countDownTimer.start();
        }
    }
}
