package app.room.callbacks;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.MainRoomFragment;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

/**
 * Exit callback for the main room; code and roomId are kept apart.
 */
public final class GuestExitRoomCallback implements TRTCVoiceRoomCallback.ActionCallback {

    public final MainRoomFragment fragment;
    public final int code;
    public final int roomId;
    public final String reason;

    public GuestExitRoomCallback(MainRoomFragment fragment, int code, int roomId, String reason) {
        this.fragment = fragment;
        this.code = code;
        this.roomId = roomId;
        this.reason = reason;
    }

    @Override
    public final void onCallback(int resultCode, String str) {
        MainRoomFragment mainRoomFragment = this.fragment;
        Intrinsics.checkNotNullParameter(mainRoomFragment, "this$0");
        String reason = this.reason;
        Intrinsics.checkNotNullParameter(reason, "$it2");
        LogUtils.e(resultCode, str);
        // Reports the room id of this room as the exited room.
        mainRoomFragment.getViewModel().onRoomExited(mainRoomFragment.getRoomId());
        // Stores the room to go to, not code, as the pair's first value.
        mainRoomFragment.exitResult = new Pair<>(Integer.valueOf(roomId), reason);
        Activity activity = mainRoomFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
