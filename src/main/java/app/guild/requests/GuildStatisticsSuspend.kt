/*
 * Each collection sends body(params) to the guild stat call and emits its reply.
 */
package app.guild.requests

import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/** Suspend-flow for guild stat. */
internal fun GuildRepository.fetchGuildStatistics(params: JSONObject) = flow {
    emit(api().getGuildStat(body(params)))
}
