/*
 * Gives the voice room's logout an ActionCallback that writes "logout trtc <code>, <msg>" to the
 * debug log and does nothing more.
 */
package app.imlogin;

import android.util.Log;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

/** Result of the TRTC logout on sign-out: only logged. */
public final class LogoutCallbackStub implements TRTCVoiceRoomCallback.ActionCallback {
    @Override
    public void onCallback(int code, String msg) {
        Log.d("ImAndTrtcLogin", "logout trtc " + code + ", " + msg);
    }
}
