// Stand-in for com.tencent.imsdk.v2.V2TIMCallback (Tencent's IM SDK, not served here): the answer
// of an IM call that returns nothing.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
