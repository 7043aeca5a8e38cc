/*
 * TRTCVoiceRoom calls onCallback with the action's code and message. Both go only to logcat under
 * the class's own tag.
 */
package room.dialog;

import android.util.Log;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

/**
 * Answer of the voice room to a seat action started from a room dialog (a kick from the seat):
 * the result is only logged, the dialog has already told the user.
 */
public final class RoomBaseRepository implements TRTCVoiceRoomCallback.ActionCallback {
    @Override
    public void onCallback(int code, String msg) {
        Log.d("RoomBaseRepository", "seat action: " + code + " " + msg);
    }
}
