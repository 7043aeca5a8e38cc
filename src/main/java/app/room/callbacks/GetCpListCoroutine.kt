/*
 * Requests the CP list for one room, sending only room_id through the repository's body wrapper,
 * and emits the response into the collecting flow.
 */
package app.room.callbacks

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import room.api.getCpList

suspend fun FlowCollector<BaseResponse<*>>.getCpListCoroutine(
    roomId: Int,
    repository: RoomBaseRepository,
) {
    val common = JSONObject().apply {
        put("room_id", roomId)
    }
    emit(repository.api.getCpList(repository.body(common)))
}
