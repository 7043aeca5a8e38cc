package app.room.callbacks

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.GiftSeatBean
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONObject
import room.api.drawRaffle

/**
 * Builds a raffle draw request for a box, draw count and scene, with optional room and seat
 * targets, then emits the drawRaffle response into the calling flow.
 */
suspend fun FlowCollector<BaseResponse<*>>.raffleCoroutine(
    boxId: Int,
    num: Int,
    scene: Int,
    roomId: Int?,
    userList: List<GiftSeatBean>?,
    repository: RoomBaseRepository,
) {
    val common = JSONObject().apply {
        put("box_id", boxId)
        put("num", num)
        put("scene", scene)
        // A null roomId leaves room_id out of the request entirely.
        roomId?.let { put("room_id", it) }
        // A null userList omits user_info, while an empty list sends an empty array.
        userList?.let {
            val userJsonArray = JSONArray()
            for (userInfo in it) {
                userJsonArray.put(JSONObject().apply {
                    // If userId is null, JSONObject.put with null drops user_id, so that entry
                    // carries only seat.
                    put("user_id", userInfo.userId?.toInt())
                    put("seat", userInfo.index)
                })
            }

            put("user_info", userJsonArray)
        }
    }
    emit(repository.api.drawRaffle(repository.body(common)))
}
