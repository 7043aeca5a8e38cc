// Stand-in for com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus (Tencent Cloud
// face verification SDK, not served here): the kinds of liveness check.
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
    public enum Mode {
        ACT, NUM, REFLECTION, GRADE
    }
}
