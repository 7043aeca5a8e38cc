// Stand-in for com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk (Tencent Cloud
// face verification, not served here). Login checks that the bundle's "inputData" is complete.
// There is no camera and no verification service here: a verification ends unsuccessful
// (cancelled) unless a test has set the next result with setNextResult. Answers come on the main
// thread.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    public static final String INPUT_DATA = "inputData";
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private static WbFaceVerifyResult nextResult;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InputData inputData;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** For tests: the result the next verification ends with (once); null for the default. */
    public static void setNextResult(WbFaceVerifyResult result) {
        nextResult = result;
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        login(data, listener);
    }

    public void initAdvSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        login(data, listener);
    }

    /**
     * Only checks inputData on the device, whereas the SDK logs in to the verification service
     * over the network.
     */
    private void login(Bundle data, WbCloudFaceVerifyLoginListener listener) {
        Serializable input = data == null ? null : data.getSerializable(INPUT_DATA);
        if (!(input instanceof InputData) || !((InputData) input).isComplete()) {
            inputData = null;
            WbFaceError error = new WbFaceError("WBFaceErrorDomainParams", "11000", "传入参数有误", "inputData is missing or incomplete");
            mainHandler.post(() -> listener.onLoginFailed(error));
            return;
        }
        inputData = (InputData) input;
        mainHandler.post(listener::onLoginSuccess);
    }

    /**
     * Shows no camera screen: it ends at once with the test result or an unsuccessful one, taking
     * orderNo from the login, while the SDK runs a live face check.
     */
    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        WbFaceVerifyResult result = nextResult;
        nextResult = null;
        if (result == null) {
            result = new WbFaceVerifyResult();
            result.setSuccess(false);
            result.setError(inputData == null
                    ? new WbFaceError("WBFaceErrorDomainParams", "11000", "传入参数有误", "not logged in")
                    : new WbFaceError("WBFaceErrorDomainNativeProcess", "41000", "用户取消", "no camera on this device"));
        }
        if (result.getOrderNo() == null && inputData != null) {
            result.setOrderNo(inputData.orderNo);
        }
        WbFaceVerifyResult delivered = result;
        mainHandler.post(() -> listener.onFinish(delivered));
    }

    public void release() {
        inputData = null;
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String orderNo;
        public final String appId;
        public final String version;
        public final String nonce;
        public final String userId;
        public final String sign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String orderNo, String appId, String version, String nonce, String userId,
                         String sign, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }

        boolean isComplete() {
            return notEmpty(faceId) && notEmpty(orderNo) && notEmpty(appId) && notEmpty(nonce) && notEmpty(userId)
                    && notEmpty(sign) && verifyMode != null && notEmpty(keyLicence);
        }

        private static boolean notEmpty(String s) {
            return s != null && !s.isEmpty();
        }

        @Override
        public String toString() {
            // the sign and the licence are credentials and stay out of logs
            return "InputData{faceId='" + faceId + "', orderNo='" + orderNo + "', appId='" + appId + "', version='"
                    + version + "', userId='" + userId + "', verifyMode=" + verifyMode + "}";
        }
    }
}
