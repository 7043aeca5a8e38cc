/*
 * Leaves the current room and schedules a jump to another one after the exit call returns: logs
 * the code and message, sends the leave request through the view model, saves the room number and
 * id as pendingJumpRoom and finishes the activity if one is attached.
 */
package app.room.callbacks;

import android.app.Activity;

import com.star.cosmo.room.ui.roombase.MainRoomFragment;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import kotlin.Pair;

public final class MemberJoinCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final MainRoomFragment fragment;

    public final String roomId;

    public final int roomNumber;

    public MemberJoinCallback(MainRoomFragment fragment, int roomNumber, String roomId) {
        this.fragment = fragment;
        this.roomNumber = roomNumber;
        this.roomId = roomId;
    }

    @Override
    public final void onCallback(int code, String message) {
        MainRoomFragment fragment = this.fragment;
        String roomId = this.roomId;
        com.blankj.utilcode.util.LogUtils.e(code, message);
        fragment.getViewModel().leaveRoom(fragment.getLeaveRoomParam());
        // Set before finish() so the pair is in place when the activity closes.
        fragment.pendingJumpRoom = new Pair<>(roomNumber, roomId);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
