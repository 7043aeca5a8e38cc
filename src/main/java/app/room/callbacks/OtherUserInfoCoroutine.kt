/*
 * Fetches another user's profile by user_id and emits the API response into the calling flow
 * collector.
 */
package app.room.callbacks

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import room.api.otherUserInfo

suspend fun FlowCollector<BaseResponse<*>>.otherUserInfoCoroutine(
    userId: Int,
    repository: RoomBaseRepository,
) {
    val common = JSONObject().apply {
        put("user_id", userId)
    }
    emit(repository.api.otherUserInfo(repository.body(common)))
}
