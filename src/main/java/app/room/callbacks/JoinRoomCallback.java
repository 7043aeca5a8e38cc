/*
 * Completes a switch to the room named by a StartRoomEvent once the current room has been exited.
 * It logs the result, asks the view model to leave, records the event's room number with the given
 * id as pendingJumpRoom, then finishes the activity.
 */
package app.room.callbacks;

import android.app.Activity;

import com.star.cosmo.common.event.StartRoomEvent;
import com.star.cosmo.room.ui.roombase.MainRoomFragment;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import kotlin.Pair;

public final class JoinRoomCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final MainRoomFragment fragment;

    public final StartRoomEvent roomEvent;

    public final String roomId;

    public JoinRoomCallback(MainRoomFragment fragment, StartRoomEvent roomEvent, String roomId) {
        this.fragment = fragment;
        this.roomEvent = roomEvent;
        this.roomId = roomId;
    }

    @Override
    public final void onCallback(int code, String message) {
        MainRoomFragment fragment = this.fragment;
        StartRoomEvent roomEvent = this.roomEvent;
        String roomId = this.roomId;
        com.blankj.utilcode.util.LogUtils.e(code, message);
        // The result code is only logged; the leave request and the switch go ahead even when the
        // exit reported an error.
        fragment.getViewModel().leaveRoom(fragment.getLeaveRoomParam());
        // Remember the room to open once this activity is gone.
        fragment.pendingJumpRoom = new Pair<>(roomEvent.getRoomId(), roomId);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
