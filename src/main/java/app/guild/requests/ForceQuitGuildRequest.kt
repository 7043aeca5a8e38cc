/*
 * Calls the force-quit-guild API with the caller's JSON passed through repository.body, then emits
 * the single response to the given flow collector.
 */
package app.guild.requests
import com.star.cosmo.mine.bean.Empty

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class ForceQuitGuildRequest(
    private val repository: GuildRepository,
    private val body: JSONObject
) : suspend (FlowCollector<BaseResponse<Empty>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<Empty>>) {
        // If this call throws, emit is never reached and the error goes to whoever collects the
        // flow.
        val res = repository.api.forceQuitGuild(repository.body(body))
        collector.emit(res)
    }
}
