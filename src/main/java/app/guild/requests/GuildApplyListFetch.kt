/*
 * Wraps the parameters with the repository's body helper, calls the user apply-join list endpoint,
 * and emits its single response into the collector unchanged.
 */
package app.guild.requests
import com.star.cosmo.mine.bean.ApplyGuildItem
import com.star.cosmo.mine.bean.GuildDataEntity

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun fetchApplyList(
    emit: FlowCollector<BaseResponse<GuildDataEntity<ApplyGuildItem>>>,
    repository: GuildRepository,
    param: JSONObject) {
    val response = repository.api().listUserApplyJoin(repository.body(param))
    emit.emit(response)
}
