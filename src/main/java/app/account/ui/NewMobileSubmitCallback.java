/*
 * Handles the reply to the new phone submission started by ClickDispatcher kind 0. Either outcome
 * first hides the loading dialog. A network failure or any code other than 200 shows a toast, and
 * the user stays on this screen. A 200 reply calls gotoNewMobile on the activity.
 */
package app.account.ui;

import androidx.annotation.NonNull;

import com.valtedor.account.ui.account.NewMobileActivity;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;

import kotlin.jvm.internal.Intrinsics;

import model.VerifyResult;

import org.jetbrains.annotations.NotNull;

import toast.ToastHelper;

/**
 * 注册新手机
 */
public final class NewMobileSubmitCallback extends LiveRequestCallback<VerifyResult> {

    public final NewMobileActivity activity;

    public NewMobileSubmitCallback(NewMobileActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onFailure(@NonNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // The base class handles the failure first, and this class then adds its own dialog hide
        // and toast.
        super.onFailure(throwable);
        NewMobileActivity activity = this.activity;
        LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
        ToastHelper.show("网络异常");
    }

    @Override
    public final void onSuccessful(@NonNull @NotNull BaseResponse<VerifyResult> msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");

        NewMobileActivity activity = this.activity;
        LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
        // For example, a reply with code 500 shows its message, while only 200 proceeds.
        if (msg.getCode() != 200) {
            ToastHelper.show(msg.getMsg());
        } else {
            activity.gotoNewMobile();
        }
    }
}
