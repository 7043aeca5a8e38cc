/*
 * Completes a room exit once the voice room reports back. It logs the result, tells the view model
 * which room was left, stores the code and reason as the fragment's exit result, and finishes the
 * host activity.
 */
package app.room.callbacks;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class ExitRoomCallback implements TRTCVoiceRoomCallback.ActionCallback {

    public final RoomBaseFragment fragment;
    public final int code;
    public final String reason;

    public ExitRoomCallback(RoomBaseFragment fragment, int code, String reason) {
        this.fragment = fragment;
        this.code = code;
        this.reason = reason;
    }

    /**
     * Runs the same steps whatever resultCode says; the result is only logged.
     */
    @Override
    public final void onCallback(int resultCode, String str) {
        RoomBaseFragment roomBaseFragment = this.fragment;
        Intrinsics.checkNotNullParameter(roomBaseFragment, "this$0");
        String reason = this.reason;
        Intrinsics.checkNotNullParameter(reason, "$it2");
        LogUtils.e(resultCode, str);
        roomBaseFragment.getViewModel().onRoomExited(roomBaseFragment.getRoomId());
        roomBaseFragment.exitResult = new Pair<>(Integer.valueOf(this.code), reason);
        Activity activity = roomBaseFragment.getActivity();
        // getActivity is null once the fragment is detached, so finish is skipped in that case.
        if (activity != null) {
            activity.finish();
        }
    }
}
