/*
 * Reads room_id from each response's JSON data and posts it to liveRoomId. It posts 0 when the
 * data or the field is missing.
 */
package app.mine.ui

import com.google.gson.JsonObject
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.mine.ui.MineViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取用户是否开启直播间
 */
class GetUserIsLiveRoomCollector(private val viewModel: MineViewModel) :
    FlowCollector<BaseResponse<JsonObject>> {
    override suspend fun emit(value: BaseResponse<JsonObject>) {
        viewModel.liveRoomId.postValue(
            value.data?.get("room_id")?.asInt ?: 0
        )
    }
}
