/*
 * Handles the result of leaving the voice room before moving to another room. Whatever the code,
 * it logs the result, tells the view model to leave, stores the target room in pendingJumpRoom and
 * finishes the hosting activity.
 */
package app.room.callbacks;

import android.app.Activity;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import kotlin.Pair;

public final class ExitRoomCallback2 implements TRTCVoiceRoomCallback.ActionCallback {
    public final RoomBaseFragment2 fragment;

    public final String roomId;

    public final int roomNumber;

    public ExitRoomCallback2(RoomBaseFragment2 fragment, int roomNumber, String roomId) {
        this.fragment = fragment;
        this.roomNumber = roomNumber;
        this.roomId = roomId;
    }

    @Override
    public final void onCallback(int code, String message) {
        RoomBaseFragment2 fragment = this.fragment;
        String roomId = this.roomId;
        com.blankj.utilcode.util.LogUtils.e(code, message);
        fragment.getViewModel().leaveRoom(fragment.getLeaveRoomParam());
        // Set before finish() so the pair is in place by the time the activity closes; the code is
        // not checked, so a failed exit still records the target.
        fragment.pendingJumpRoom = new Pair<>(roomNumber, roomId);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
