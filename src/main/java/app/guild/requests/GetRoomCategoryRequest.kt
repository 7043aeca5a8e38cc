package app.guild.requests

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class GetRoomCategoryRequest(
    private val repository: GuildRepository,
    private val body: JSONObject
) {
    /**
     * Emits the single response from the room category call into the given collector; errors are
     * left for the caller to handle.
     */
    suspend operator fun invoke(collector: FlowCollector<BaseResponse>) {
        val res = repository.api.validRoomCategory(repository.body(body))
        collector.emit(res)
    }
}
