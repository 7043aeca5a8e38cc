// Stand-in for com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk (Tencent Cloud face
// verification SDK, not served here; a sign-in service): login always succeeds and the verification
// answers with the order of the input data, passed unless a test sets nextResult.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

/** The face verification entry point: init with the order, then start the verification. */
public final class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    /** The result the next verification reports; null reports a pass for the current order. */
    public static WbFaceVerifyResult nextResult;

    private InputData input;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        input = (InputData) data.getSerializable("inputData");
        listener.onLoginSuccess();
    }

    public void initAdvSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        initSdk(context, data, listener);
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        WbFaceVerifyResult result = nextResult;
        nextResult = null;
        if (result == null) {
            result = new WbFaceVerifyResult(true, input == null ? "" : input.orderNo, input == null ? "" : input.sign, null);
        }
        listener.onFinish(result);
    }

    public void release() {
        input = null;
    }

    /** The order to verify, as the app's server issued it. */
    public static class InputData implements Serializable {
        public final String faceId;
        public final String orderNo;
        public final String appId;
        public final String version;
        public final String nonce;
        public final String userId;
        public final String sign;
        public final FaceVerifyStatus.Mode mode;
        public final String license;

        public InputData(String faceId, String orderNo, String appId, String version, String nonce, String userId,
                String sign, FaceVerifyStatus.Mode mode, String license) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.mode = mode;
            this.license = license;
        }
    }
}
