/*
 * Handles the result of a voice-room action. A nonzero code shows the message as a toast. Every
 * result, success included, is logged with its code under the RoomBaseFragment tag.
 */
package app.room.callbacks;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import toast.ToastHelper;

public final class ActionResultLogger implements TRTCVoiceRoomCallback.ActionCallback {
    @Override
    public final void onCallback(int code, String str) {
        int debugFlag = RoomBaseFragment.debugFlag;
        if (code != 0) {
            ToastHelper.show(str);
        }
        LogUtils.e("RoomBaseFragment", code + " " + str);
    }
}
