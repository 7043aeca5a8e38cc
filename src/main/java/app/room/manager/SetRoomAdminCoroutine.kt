/*
 * Builds a cold flow that sends a set-admin request for one user in a room and emits the single
 * response. The is_set_admin value is sent exactly as given.
 */
package app.room.manager

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.Empty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

fun ManagerSettingRoomRepository.SetRoomAdminCoroutine(
    toUserId: Int, isSetAdmin: Int, roomId: Int
): Flow<BaseResponse<Empty>> = flow {
    val json = JSONObject()
    json.put("to_user_id", toUserId)
    json.put("is_set_admin", isSetAdmin)
    json.put("room_id", roomId)
    val requestBody = this@SetRoomAdminCoroutine.body(json)
    val response = mApi.setRoomAdmin(requestBody)
    emit(response)
}
