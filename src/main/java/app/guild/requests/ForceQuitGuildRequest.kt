package app.guild.requests

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class ForceQuitGuildRequest(
    private val repository: GuildRepository,
    private val body: JSONObject
) {
    /**
     * Makes exactly one call and emits its response once; exceptions from the call propagate to
     * the caller's flow.
     */
    suspend operator fun invoke(collector: FlowCollector<BaseResponse>) {
        val res = repository.api.forceQuitGuild(repository.body(body))
        collector.emit(res)
    }
}
