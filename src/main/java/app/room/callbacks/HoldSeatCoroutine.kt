/*
 * Asks the server to hold a given seat number in a room and emits the response into the calling
 * flow.
 */
package app.room.callbacks

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import room.api.holdSeat

suspend fun FlowCollector<BaseResponse<*>>.holdSeatCoroutine(
    roomId: Int,
    seatNumber: Int,
    repository: RoomBaseRepository,
) {
    val common = JSONObject().apply {
        put("room_id", roomId)
        put("seat_number", seatNumber)
    }
    // The seat is sent exactly as passed, with no check made here.
    emit(repository.api.holdSeat(repository.body(common)))
}
