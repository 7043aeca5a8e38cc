package app.room.callbacks;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import app.gift.RoomConfig;

import toast.ToastHelper;

/**
 * Answer of leaving a seat from the own-seat sheet: shows a refusal, logs the result and resets the
 * local seat state (off the seat, mic closed), as LeaveSeatCallback does.
 */
public final class ItemChildClickListener implements TRTCVoiceRoomCallback.ActionCallback {
    @Override
    public void onCallback(int code, String msg) {
        LogUtils.d("leaveSeat", code + " " + msg);
        if (code != 0) {
            ToastHelper.show(msg);
        }
        RoomConfig.INSTANCE.getSession().state.seatStatus = 0;
        RoomConfig.INSTANCE.getSession().state.mode = 3;
    }
}
