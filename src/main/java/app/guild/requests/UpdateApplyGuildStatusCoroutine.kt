/*
 * Supplies the body of a flow: the repository provides the API and converts the JSON into the
 * request body, the apply-guild status call runs, and its single response is emitted. Exceptions
 * from the call propagate to the flow's collector.
 */
package app.guild.requests
import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.mine.bean.GuildDataEntity

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class UpdateApplyGuildStatusCoroutine(private val repository: GuildRepository, private val requestBody: JSONObject) : suspend (FlowCollector<BaseResponse<GuildDataEntity<Empty>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<GuildDataEntity<Empty>>>) {
        val api = repository.api()
        val bodyString = repository.body(requestBody)
        val response = api.handleUserApplyGuild(bodyString)
        collector.emit(response)
    }
}
