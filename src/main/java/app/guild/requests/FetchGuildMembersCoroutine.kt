/*
 * Requests the guild's member list as one page of up to 2000 entries. It routes the result into
 * memberData or, on failure, memberMessage.
 */
package app.guild.requests

import com.star.cosmo.mine.ui.guild.GuildViewModel
import kotlinx.coroutines.flow.catch
import org.json.JSONObject

suspend fun GuildViewModel.fetchGuildMembers(guildId: Int) {
    val params = JSONObject().apply {
        put("guild_id", guildId)
        put("page", 1)
        // Only page 1 is asked for, so no members past the first 2000 are requested.
        put("pagesize", 2000)
    }
    repository.request(GuildMemberFetch(repository, params))
        .catch { throwable ->
            val message = throwable.message
            app.common.async.LogUtils.logError(throwable, "MineViewModel")
            // A thrown error stores its message, which may be null, as the member error text.
            memberMessage.value = message
        }
        .collect { response ->
            val code = response.code
            if (code == 200) {
                memberData.value = response.data
            } else {
                memberMessage.value = response.msg
            }
        }
}
