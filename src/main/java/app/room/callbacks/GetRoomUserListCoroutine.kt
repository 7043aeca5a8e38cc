/*
 * Requests one page of a room's users, filtered by user group, and emits the response into the
 * calling flow.
 */
package app.room.callbacks

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import room.api.getRoomUserList

suspend fun FlowCollector<BaseResponse<*>>.getRoomUserListCoroutine(
    roomId: Int,
    userGroup: Int,
    page: Int,
    pageSize: Int,
    repository: RoomBaseRepository,
) {
    val common = JSONObject().apply {
        put("room_id", roomId)
        put("user_group", userGroup)
        // page and pageSize are sent as given, with no range or zero check here.
        put("page", page)
        put("page_size", pageSize)
    }
    emit(repository.api.getRoomUserList(repository.body(common)))
}
