/*
 * Builds a body holding the guild id and sends it as a force-quit request. Thrown errors and
 * non-200 replies set exitMessage, and a 200 reply sets exitResult.
 */
package app.guild.requests

import app.common.async.LogUtils
import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.mine.ui.guild.GuildViewModel
import kotlinx.coroutines.flow.catch
import org.json.JSONObject

/** Force quit guild */
internal suspend fun GuildViewModel.forceQuitGuild(guildId: Int) {
    val jsonObject = JSONObject()
    jsonObject.put("guild_id", guildId)
    repository.request(ForceQuitGuildRequest(repository, jsonObject))
        .catch { e ->
            LogUtils.logError(e, "MineViewModel")
            exitMessage.value = e.message
        }
        .collect { cr ->
            if (cr.code == 200) {
                exitResult.value = Empty("")
            } else {
                exitMessage.value = cr.msg
            }
        }
}
