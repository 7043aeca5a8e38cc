/*
 * Handles the response to a block request made from RecommendFragment. Both outcomes hide the
 * fragment's loading view and show a toast.
 */
package app.square.coroutines;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.square.data.Empty;

import kotlin.jvm.internal.Intrinsics;
import toast.ToastHelper;

public final class BlockUserCallback extends LiveRequestCallback<Empty> {
    public final RecommendFragment fragment;

    public BlockUserCallback(RecommendFragment rf) {
        super(rf);
        fragment = rf;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        super.onFailure(throwable);
        LoadingViewKt.toggleVisibility(this.fragment.getLoadingView(), false);
        ToastHelper.show("网络异常");
    }

    @Override
    public final void onSuccessful(BaseResponse<Empty> msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        LoadingViewKt.toggleVisibility(fragment.getLoadingView(), false);
        // Only code 200 counts as success and shows the fixed confirmation text. Any other code
        // shows the server's own msg, so a 500 response toasts whatever msg it carried.
        int code = msg.getCode();
        ToastHelper.show((code != 200) ? msg.getMsg() : "拉黑成功");
    }
}
