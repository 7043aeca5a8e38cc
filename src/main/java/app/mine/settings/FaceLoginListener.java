/*
 * First stage of face verification on the real-name screen: it reacts to the SDK login result.
 * Failures go to the activity; on success it hides the loading view and starts the face check with
 * a FaceVerifyResultListener carrying the same activity and face data.
 */
package app.mine.settings;

import android.util.Log;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.mine.bean.FaceAuthData;
import com.star.cosmo.mine.ui.settings.RealNameAuthenticationActivity;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import kotlin.jvm.internal.Intrinsics;

public final class FaceLoginListener implements WbCloudFaceVerifyLoginListener {
    public final RealNameAuthenticationActivity activity;

    public final FaceAuthData faceData;

    public FaceLoginListener(RealNameAuthenticationActivity activity, FaceAuthData faceData) {
        this.activity = activity;
        this.faceData = faceData;
    }

    @Override
    public final void onLoginFailed(WbFaceError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        RealNameAuthenticationActivity.onFaceLoginFailed(this.activity, error);
    }

    @Override
    public final void onLoginSuccess() {
        String str = this.activity.logTag;
        Log.i(str, "onLoginSuccess");
        LoadingViewKt.toggleVisibility(this.activity.getLoadingDialog(), false);
        // The face data moves on to the result listener, which reads its nonce to submit the order
        // after a successful check.
        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(this.activity, new FaceVerifyResultListener(this.activity, this.faceData));
    }
}
