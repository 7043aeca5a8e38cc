/*
 * Calls the guild member list endpoint with the body-wrapped parameters and emits the one response
 * it returns, without checking its status.
 */
package app.guild.requests
import com.star.cosmo.mine.bean.GuildMemberData

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun fetchGuildMember(
    emit: FlowCollector<BaseResponse<GuildMemberData>>,
    repository: GuildRepository,
    param: JSONObject) {
    val response = repository.api().listGuildMember(repository.body(param))
    emit.emit(response)
}
