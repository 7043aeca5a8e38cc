/*
 * Posts a join-guild request, with the JSON params turned into a body by the repository, and emits
 * the response downstream.
 */
package app.guild.requests
import com.star.cosmo.mine.bean.Empty

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun FlowCollector<BaseResponse<Empty>>.joinGuild(repository: GuildRepository, params: JSONObject) {
    val response = repository.api().applyJoinGuild(repository.body(params))
    emit(response)
}
