package seat

import com.blankj.utilcode.util.LogUtils
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef

/**
 * The answer to a seat list read again when the room's grid stayed empty (RoomStateCheckRunnable):
 * the voice room tells the room screen the seats through its delegate; this logs what it read.
 */
class SeatInfoCallback : TRTCVoiceRoomCallback.SeatInfoCallback {
    override fun onCallback(code: Int, msg: String?, list: List<TRTCVoiceRoomDef.SeatInfo>?) {
        LogUtils.e("RoomBaseFragment", "seat list $code $msg: ${list?.size ?: 0} seats")
    }
}
