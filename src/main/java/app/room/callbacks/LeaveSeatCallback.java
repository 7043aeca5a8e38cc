/*
 * Callback for leaving a seat. It logs the result and then resets the shared session's seat status
 * and mode.
 */
package app.room.callbacks;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import app.gift.RoomConfig;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

public final class LeaveSeatCallback implements TRTCVoiceRoomCallback.ActionCallback {
    @Override
    public final void onCallback(int code, String str) {
        int debugFlag = RoomBaseFragment.debugFlag;
        LogUtils.e("RoomBaseFragment", code + " " + str);
        // The reset does not depend on code: any result sets seatStatus to 0 and mode to 3.
        RoomConfig.RoomSessionHolder holder = RoomConfig.INSTANCE;
        // Reset the local seat state after leaving the seat.
        holder.getSession().state.seatStatus = 0;
        holder.getSession().state.mode = 3;
    }
}
