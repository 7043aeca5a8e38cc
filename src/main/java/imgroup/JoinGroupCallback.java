/*
 * A Tencent IM callback that writes debug logs only, under the ImAndTrtcLogin tag: either success,
 * or the error code and its description.
 */
package imgroup;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;

/** Logs the result of joining the world-channel IM group after the TRTC login. */
public final class JoinGroupCallback implements V2TIMCallback {
    @Override
    public void onSuccess() {
        Log.d("ImAndTrtcLogin", "join world channel success");
    }

    @Override
    public void onError(int code, String desc) {
        Log.d("ImAndTrtcLogin", "join world channel " + code + ", " + desc);
    }
}
