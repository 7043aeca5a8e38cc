package app.guild.requests

import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/** Suspend-flow for force-exit fee lookup. */
internal fun GuildRepository.forceExitGuildFee(params: JSONObject) = flow {
    // Each collection issues a fresh fee lookup; no result is cached.
    emit(api().getForceExitGuildFee(body(params)))
}
