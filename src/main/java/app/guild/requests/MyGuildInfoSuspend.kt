package app.guild.requests

import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/** Suspend-flow for my guild info. */
internal fun GuildRepository.fetchMyGuildInfo(params: JSONObject) = flow {
    // The request runs lazily, once per collection of this flow.
    emit(api().getMyGuildInfo(body(params)))
}
