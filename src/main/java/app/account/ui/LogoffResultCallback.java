/*
 * Handles the reply to the logoff request sent by LogoffSendSmsAction. Both outcomes first hide
 * the loading dialog. A failure or a non-200 code only shows a toast. A 200 reply shows a
 * confirmation toast, clears the user session and finishes all activities tracked by
 * ActivityCollector.
 */
package app.account.ui;

import androidx.annotation.NonNull;

import collector.ActivityCollector;

import com.valtedor.account.ui.account.LogoffAccountActivity;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;

import kotlin.jvm.internal.Intrinsics;

import model.VerifyResult;

import org.jetbrains.annotations.NotNull;

import toast.ToastHelper;
import userdata.UserSession;

// 注销结果
public final class LogoffResultCallback extends LiveRequestCallback<VerifyResult> {

    public final LogoffAccountActivity activity;

    public LogoffResultCallback(LogoffAccountActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onFailure(@NonNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        super.onFailure(throwable);
        LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
        ToastHelper.show("网络异常");
    }

    @Override
    public final void onSuccessful(@NonNull @NotNull BaseResponse<VerifyResult> msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");

        LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
        // Only 200 counts as success; any other code shows the server's message, and the user
        // stays on this screen.
        if (msg.getCode() != 200) {
            ToastHelper.show(msg.getMsg());
        } else {
            ToastHelper.show("您的账号已注销");
            // The session is cleared before ActivityCollector finishes the screens, with the
            // activity passed as the context for that call.
            UserSession.Companion.getInstance().clear();
            ActivityCollector.finishAll(activity);
        }
    }
}
