/*
 * Requests the per-seat user score list for one room by room_id and emits the API response into
 * the calling flow.
 */
package app.room.callbacks

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import room.api.getSeatUserScoreList

suspend fun FlowCollector<BaseResponse<*>>.getSeatUserScoreListCoroutine(
    roomId: Int,
    repository: RoomBaseRepository,
) {
    val common = JSONObject().apply {
        put("room_id", roomId)
    }
    emit(repository.api.getSeatUserScoreList(repository.body(common)))
}
