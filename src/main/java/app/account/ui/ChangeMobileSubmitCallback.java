/*
 * Handles the reply to VerifyCodeSubmitAction's code check. Either outcome first hides the loading
 * dialog that the action showed. A network failure or any code other than 200 shows a toast and
 * keeps the user on this screen. Only a 200 reply calls gotoNewMobile on the activity to move on
 * to the new-number step.
 */
package app.account.ui;

import androidx.annotation.NonNull;

import com.valtedor.account.ui.account.ChangeMobileActivity;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import toast.ToastHelper;

// 在更换新手机时，将验证码提交到后台进行校验
public final class ChangeMobileSubmitCallback extends LiveRequestCallback<String> {
    public final ChangeMobileActivity activity;

    public ChangeMobileSubmitCallback(ChangeMobileActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onFailure(@NonNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // The base class handles the failure first; then this class hides the dialog and shows the
        // network toast.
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
        // For example, a 400 reply shows the server's message and stays put, while 200 advances.
        if (msg.getCode() != 200) {
            ToastHelper.show(msg.getMsg());
        } else {
            // 请求新的手机输入界面
            activity.gotoNewMobile();
        }
    }
}
