/*
 * Receives the outcome of the face-verification SDK login for the real-name authentication screen.
 * A failure goes to the activity's static handler. A success hides the loading view and starts the
 * face-verify flow, passing the same auth data to a result listener.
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

public final class FaceLoginListener2 implements WbCloudFaceVerifyLoginListener {

  public final RealNameAuthenticationActivity activity;
  public final FaceAuthData authData;

  public FaceLoginListener2(RealNameAuthenticationActivity realNameAuthenticationActivity, FaceAuthData authData) {
    this.activity = realNameAuthenticationActivity;
    this.authData = authData;
  }

  @Override
  public final void onLoginFailed(WbFaceError wbFaceError) {
    Intrinsics.checkNotNullParameter(wbFaceError, "error");
    RealNameAuthenticationActivity.onFaceLoginFailed(this.activity, wbFaceError);
  }

  @Override
  public final void onLoginSuccess() {
    RealNameAuthenticationActivity realNameAuthenticationActivity = this.activity;
    // The loading view is hidden before verification starts. The auth data captured at
    // construction is passed into the result listener unchanged.
    Log.i(realNameAuthenticationActivity.logTag, "onLoginSuccess");
    LoadingViewKt.toggleVisibility(realNameAuthenticationActivity.getLoadingDialog(), false);
    WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(realNameAuthenticationActivity, new FaceVerifyResultListener(realNameAuthenticationActivity, this.authData));
  }
}
