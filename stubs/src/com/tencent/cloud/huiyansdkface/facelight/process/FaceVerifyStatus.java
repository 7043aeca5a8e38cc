// Stand-in for FaceVerifyStatus of the Tencent Cloud face verification SDK (not served here).
package com.tencent.cloud.huiyansdkface.facelight.process;

public final class FaceVerifyStatus {
    private FaceVerifyStatus() {
    }

    /** The verification mode. */
    public enum Mode {
        ACT, NUM, REFLECTION, GRADE
    }
}
