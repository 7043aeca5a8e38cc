/*
 * Handles the result of a blacklist request made from a CommentActivity. Either outcome hides the
 * activity's loading dialog and shows a toast. On failure the toast is a fixed text. On success it
 * is the server message, unless the code is 200, in which case it is a fixed confirmation text.
 */
package app.square.coroutines;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.square.data.Empty;
import com.star.cosmo.square.ui.CommentActivity;

import toast.ToastHelper;

public final class BlacklistCallback extends LiveRequestCallback<Empty> {

    public final CommentActivity activity;

    public BlacklistCallback(CommentActivity commentActivity) {
        super(commentActivity);
        this.activity = commentActivity;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Base failure handling runs first, and only then is the loading dialog hidden.
        super.onFailure(throwable);
        LoadingViewKt.toggleVisibility(this.activity.getLoadingDialog(), false);
        ToastHelper.show("网络异常");
    }

    @Override
    public final void onSuccessful(BaseResponse<Empty> baseResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseResponse, "msg");
        LoadingViewKt.toggleVisibility(this.activity.getLoadingDialog(), false);
        ToastHelper.show(baseResponse.getCode() != 200 ? baseResponse.getMsg() : "拉黑成功");
    }
}
