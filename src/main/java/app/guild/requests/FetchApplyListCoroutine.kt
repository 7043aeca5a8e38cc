/*
 * Requests page 1 of the guild's apply list, at 20 entries per page. It then publishes the
 * response data to applyGuildData or an error text to applyListMessage.
 */
package app.guild.requests

import com.star.cosmo.mine.ui.guild.GuildViewModel
import kotlinx.coroutines.flow.catch
import org.json.JSONObject

suspend fun GuildViewModel.fetchApplyList(guildId: Int) {
    val params = JSONObject().apply {
        put("guild_id", guildId)
        put("page", 1)
        put("pagesize", 20)
    }
    repository.request(GuildApplyListFetch(repository, params))
        .catch { throwable ->
            val message = throwable.message
            app.common.async.LogUtils.logError(throwable, "MineViewModel")
            applyListMessage.value = message
        }
        .collect { response ->
            val code = response.code
            // Only code 200 counts as success; any other code shows the server's msg instead of
            // data.
            if (code == 200) {
                applyGuildData.value = response.data
            } else {
                applyListMessage.value = response.msg
            }
        }
}
