/*
 * Request blocks typed as suspend (FlowCollector<T>) -> Unit, so each fits MineApiHolder.request.
 * Each one sends an empty JSON body through the holder's UserApi and emits exactly one response
 * into the given collector. They run wherever the flow's producer runs, which request puts on the
 * IO dispatcher.
 */
package app.mine.ui

import app.mine.api.*
import com.google.gson.JsonObject
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.mine.bean.RelationStatistics
import com.star.cosmo.mine.bean.UserInfoBean
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Emits the signed-in user's profile (v1/user/userInfo).
 */
class GetUserInfoRequest(private val apiHolder: MineApiHolder) :
    suspend (FlowCollector<BaseResponse<UserInfoBean>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<UserInfoBean>>) {
        // A thrown call error is not handled here; it travels up the flow to the collector's
        // catch, if there is one.
        collector.emit(apiHolder.api.getUserInfo(apiHolder.body(JSONObject())))
    }
}

/**
 * Emits the friend, following, fans and visitor counts (v1/relation/static).
 */
class FetchRelationStatisticsRequest(private val apiHolder: MineApiHolder) :
    suspend (FlowCollector<BaseResponse<RelationStatistics>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<RelationStatistics>>) {
        collector.emit(apiHolder.api.getRelationStatistics(apiHolder.body(JSONObject())))
    }
}

/**
 * Emits whether the user has a live room open (/v1/room/getUserIsLiveRoom); GetUserIsLiveRoomBlock
 * knows it by this name.
 */
class TabConfigProvider(private val apiHolder: MineApiHolder) :
    suspend (FlowCollector<BaseResponse<JsonObject>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<JsonObject>>) {
        collector.emit(apiHolder.api.getUserIsLiveRoom(apiHolder.body(JSONObject())))
    }
}
