/*
 * Wraps the parameters with the repository's body helper, submits a room category application, and
 * emits the single response without checking its code.
 */
package app.guild.requests
import com.star.cosmo.mine.bean.Empty

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun changeRoomCategory(
    emit: FlowCollector<BaseResponse<Empty>>,
    repository: GuildRepository,
    param: JSONObject) {
    val response = repository.api().roomCategoryApply(repository.body(param))
    emit.emit(response)
}
