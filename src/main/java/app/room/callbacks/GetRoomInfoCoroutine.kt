/*
 * Fetches one room's info by room_id and emits the API response, unchanged, into the calling flow
 * collector.
 */
package app.room.callbacks

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import room.api.getRoomInfo

suspend fun FlowCollector<BaseResponse<*>>.getRoomInfoCoroutine(
    roomId: Int,
    repository: RoomBaseRepository,
) {
    val common = JSONObject().apply {
        put("room_id", roomId)
    }
    // Each call emits exactly one value.
    emit(repository.api.getRoomInfo(repository.body(common)))
}
