/*
 * Handles the final result of the face-verification SDK on the real-name screen. A successful
 * result shows the loading view and launches a view-model job that submits the SDK order number
 * with the nonce from the face data. Every result is then logged and reported in a toast as
 * success or failure. Whatever the outcome, including a null result, the SDK is released at the
 * end.
 */
package app.mine.settings;

import android.util.Log;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.mine.bean.FaceAuthData;
import com.star.cosmo.mine.ui.settings.RealNameAuthenticationActivity;
import com.star.cosmo.mine.ui.settings.SettingsViewModel;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import app.ktx.ViewModelLauncher;
import toast.ToastHelper;
import kotlin.jvm.internal.Intrinsics;
import strings.StringHelper;
import util.Utils;

public final class FaceVerifyResultListener implements WbCloudFaceVerifyResultListener {

    public final RealNameAuthenticationActivity activity;

    public final FaceAuthData faceData;

    public FaceVerifyResultListener(RealNameAuthenticationActivity activity, FaceAuthData faceData) {
        this.activity = activity;
        this.faceData = faceData;
    }

    @Override
    public final void onFinish(WbFaceVerifyResult result) {
        RealNameAuthenticationActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FaceAuthData faceData = this.faceData;
        Intrinsics.checkNotNullParameter(faceData, "$faceData");
        String str = activity.logTag;
        // A null result skips both the submission and the toasts and only logs an error.
        if (result != null) {
            String nonce = faceData.getNonce();
            if (result.isSuccess()) {
                LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), true);
                SettingsViewModel settingsViewModel = activity.getSettingsViewModel();
                String orderNo = result.getOrderNo();
                // On success both the order number and the nonce must be non-null; a null here
                // throws before the submit job is launched.
                Intrinsics.checkNotNullExpressionValue(orderNo, "result.orderNo");
                settingsViewModel.getClass();
                Intrinsics.checkNotNullParameter(nonce, "nonce");
                ViewModelLauncher.launch(settingsViewModel, new SubmitFaceOrderBlock(settingsViewModel, orderNo, nonce, null));
            }
            // Checked again apart from the submit step, so logging and the toast run after the job
            // has been launched.
            if (result.isSuccess()) {
                String liveRate = result.getLiveRate();
                String similarity = result.getSimilarity();
                Log.d(str, "刷脸成功! liveRate=" + liveRate + "; similarity=" + similarity);
                ToastHelper.showToast("刷脸成功");
            } else {
                // A failed result with no error object only logs, so the user sees no toast in
                // that case.
                WbFaceError error = result.getError();
                if (error == null) {
                    Log.e(str, "sdk返回error为空！");
                } else {
                    String domain = error.getDomain();
                    String code = error.getCode();
                    String desc = error.getDesc();
                    String reason = error.getReason();
                    Log.d(str, Utils.labeled("刷脸失败！domain=", domain, " ;code= ", code, " ;desc=")
                            .append(desc).append(";reason=").append(reason).toString());
                    // This error domain adds a second log line with liveRate and similarity; other
                    // domains log only the error fields.
                    if (Intrinsics.areEqual(error.getDomain(), "WBFaceErrorDomainCompareServer")) {
                        Log.d(str, "对比失败，liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                    }
                    // The toast joins a fixed failure prefix with the SDK's error description.
                    ToastHelper.showToast(StringHelper.concat("刷脸失败!", error.getDesc()));
                }
            }
        } else {
            Log.e(str, "sdk返回结果为空！");
        }
        Log.d(str, "更新userId");
        WbCloudFaceVerifySdk.getInstance().release();
    }
}
