// Stand-in for com.tencent.imsdk.v2.V2TIMValueCallback (Tencent's IM SDK, not served here): the
// answer of an IM call that returns a value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
