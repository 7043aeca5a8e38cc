/*
 * Reads the room and seats from the RoomConfig singleton and builds a new ApiClient from the
 * owner's context. It then clears seat counts one request at a time, in list order. A failure is
 * remembered rather than stopping the loop, so every seat is tried.
 */
package room.dialog

import app.gift.RoomConfig
import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.CoroutineScope
import toast.ToastHelper
import kotlin.coroutines.Continuation

/**
 * 清空麦位计数: clears the score of every taken seat of the current room (the host seat is
 * position 0, seat n of the list position n + 1), as ExitConfirmListener's confirmation runs it on
 * its owner's lifecycle scope; one toast tells the result.
 */
class ItemClickListener(val owner: RefreshListener, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val session = RoomConfig.getInstance()
        // Without a current room, nothing is sent and no toast appears.
        val roomInfo = session.roomInfo ?: return
        val api = ApiClient(owner.requireContext())
        val seats = listOf(session.hostSeat) + session.seatList
        var failed: BaseResponse<String>? = null
        var failedAny = false
        seats.forEachIndexed { position, seat ->
            val userId = seat.userId?.toIntOrNull() ?: 0
            if (userId != 0) {
                val response = api.clearSeatCount(roomInfo.room_id, position, userId)
                if (response?.code != 200) {
                    failedAny = true
                    // Only the last failing response is kept, so with several failures the toast
                    // shows the last one's message.
                    failed = response
                }
            }
        }
        if (failedAny) {
            ToastHelper.show("麦位计数清除失败 " + failed?.msg)
        } else {
            ToastHelper.show("麦位计数清除成功")
        }
    }
}
