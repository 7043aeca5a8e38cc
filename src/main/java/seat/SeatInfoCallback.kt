/*
 * Receives the answer to a seat list request and forwards a successful list to the room fragment's
 * seat update.
 */
package seat

import com.blankj.utilcode.util.LogUtils
import com.star.cosmo.room.ui.roombase.RoomBaseFragment
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef

/**
 * The answer to a seat list read again when the room's grid stayed empty (RoomStateCheckRunnable):
 * the seats read go to the room screen's seat update, as the voice room's own seat events do.
 */
class SeatInfoCallback(private val fragment: RoomBaseFragment) : TRTCVoiceRoomCallback.SeatInfoCallback {
    override fun onCallback(code: Int, msg: String?, list: List<TRTCVoiceRoomDef.SeatInfo>?) {
        // Every answer is logged, failures included; a null list is logged as 0 seats.
        LogUtils.e("RoomBaseFragment", "seat list $code $msg: ${list?.size ?: 0} seats")
        // Only code 0 with a list counts, and only while the fragment is attached, since the
        // answer can arrive after it left.
        if (code == 0 && list != null && fragment.isAdded) {
            fragment.onSeatListChange(list)
        }
    }
}
