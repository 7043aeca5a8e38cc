// Stand-in for the result of the Tencent Cloud face verification SDK (not served here).
package com.tencent.cloud.huiyansdkface.facelight.api.result;

/** The outcome of one verification. */
public class WbFaceVerifyResult {
    private final boolean success;
    private final String orderNo;
    private final String sign;
    private final WbFaceError error;

    public WbFaceVerifyResult(boolean success, String orderNo, String sign, WbFaceError error) {
        this.success = success;
        this.orderNo = orderNo;
        this.sign = sign;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSign() {
        return sign;
    }

    public String getLiveRate() {
        return success ? "100" : "0";
    }

    public String getSimilarity() {
        return success ? "100" : "0";
    }

    public String getUserImageString() {
        return "";
    }

    public WbFaceError getError() {
        return error;
    }
}
