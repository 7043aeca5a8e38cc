/*
 * These extension request functions on RoomRepository each build a JSON body, post it through the
 * repository's api and emit the single response inside request's flow. The network call therefore
 * happens only when that flow is collected.
 */
package app.room.callbacks

import app.room.manager.RoomRepository
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.BatchGetUserRelation
import com.star.cosmo.room.bean.CharmBean
import kotlinx.coroutines.flow.Flow
import org.json.JSONArray
import org.json.JSONObject
import room.api.batchGetUserIntimacyList
import room.api.getCharmRank

/** The room repository under the name the request functions of this package use. */
typealias RoomBaseRepository = RoomRepository

/** The intimacy of the given users with the signed-in user. */
fun RoomRepository.batchGetUserIntimacyList(userIds: List<Int>): Flow<BaseResponse<BatchGetUserRelation>> =
    request { emit(api.batchGetUserIntimacyList(body(JSONObject().put("user_ids", JSONArray(userIds))))) }

/** A page of the charm rank of the rooms of a type over a period. */
fun RoomRepository.charm(page: Int, roomType: Int, period: Int): Flow<BaseResponse<CharmBean>> =
    request {
        // period is sent under the key "type", next to room_type. For example, page 1, roomType 2
        // and period 3 post page 1, room_type 2 and type 3.
        emit(api.getCharmRank(body(JSONObject().put("page", page).put("room_type", roomType).put("type", period))))
    }
