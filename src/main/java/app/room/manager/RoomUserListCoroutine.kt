/*
 * Requests one page of a room's users in one user group, in two forms: an extension flow on the
 * manager-setting repository and a suspend function object over a RoomRepository. Each form puts
 * room id, user group, page and page size into a JSON object, turns it into a request body and
 * emits the single API response.
 */
package app.room.manager

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.OnlineUserBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import room.api.getRoomUserList

fun ManagerSettingRoomRepository.RoomUserListCoroutine(
    roomId: Int, userGroup: Int, page: Int, pageSize: Int
): Flow<BaseResponse<OnlineUserBean>> = flow {
    val json = JSONObject()
    json.put("room_id", roomId)
    json.put("user_group", userGroup)
    json.put("page", page)
    json.put("page_size", pageSize)
    val requestBody = this@RoomUserListCoroutine.body(json)
    val response = mApi.getRoomUserList(requestBody)
    emit(response)
}

/** One page of a room's users of a group, as a request of the room repository. */
class RoomUserListCoroutine(
    private val roomId: Int,
    private val userGroup: Int,
    private val page: Int,
    private val pageSize: Int,
    private val repository: RoomRepository
) : suspend (kotlinx.coroutines.flow.FlowCollector<BaseResponse<OnlineUserBean>>) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<BaseResponse<OnlineUserBean>>) {
        val json = JSONObject()
        json.put("room_id", roomId)
        json.put("user_group", userGroup)
        json.put("page", page)
        json.put("page_size", pageSize)
        collector.emit(repository.api.getRoomUserList(repository.body(json)))
    }
}
