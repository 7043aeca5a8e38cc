/*
 * Calls the validRoomCategory API with the caller's JSON passed through repository.body, then
 * emits the one response to the given flow collector.
 */
package app.guild.requests
import com.star.cosmo.mine.bean.RoomTypeWrapper

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class GetRoomCategoryRequest(
    private val repository: GuildRepository,
    private val body: JSONObject
) : suspend (FlowCollector<BaseResponse<RoomTypeWrapper>>) -> Unit {
    /**
     * The class type matches a suspend lambda taking a FlowCollector, so an instance can serve as
     * a flow builder block.
     */
    override suspend fun invoke(collector: FlowCollector<BaseResponse<RoomTypeWrapper>>) {
        val res = repository.api.validRoomCategory(repository.body(body))
        collector.emit(res)
    }
}
