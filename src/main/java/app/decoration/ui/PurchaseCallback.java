/*
 * Result callback for a decoration purchase made from DecorationActivity. Both outcomes hide the
 * activity's loading view, and a non-200 code shows the server message. Success shows "购买成功"
 * (purchase succeeded) and stops every SVGA animation through SvgaManager.
 */
package app.decoration.ui;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.Empty;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.view.svga.SvgaManager;
import com.star.cosmo.mine.ui.decoration.DecorationActivity;

import toast.ToastHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseCallback extends LiveRequestCallback<Empty> {
    public final DecorationActivity activity;

    public PurchaseCallback(DecorationActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public final void onFailure(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        // The base class handles the failure first; the loading view is hidden afterwards.
        super.onFailure(th);
        LoadingViewKt.toggleVisibility(this.activity.getLoadingDialog(), false);
    }

    public final void onSuccessful(BaseResponse<Empty> baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "response");
        LoadingViewKt.toggleVisibility(this.activity.getLoadingDialog(), false);
        // A response can arrive without a transport error yet carry another code; only code 200
        // counts as a completed purchase.
        if (baseResponse.getCode() != 200) {
            ToastHelper.show(baseResponse.getMsg());
            return;
        }
        ToastHelper.show("购买成功");
        SvgaManager.instance.stopAll();
    }
}
