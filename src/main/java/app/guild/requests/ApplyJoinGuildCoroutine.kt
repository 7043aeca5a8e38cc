/*
 * Builds a JSON body with guild_id and action, then sends the join request through the
 * repository's flow.
 */
package app.guild.requests

import com.star.cosmo.mine.ui.guild.GuildViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import org.json.JSONObject

class ApplyJoinGuildCoroutine(private val guildId: Int,private val action:Int,private val viewModel:GuildViewModel):suspend (CoroutineScope)->Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bodyJSON = JSONObject()
        bodyJSON.put("guild_id",guildId)
        bodyJSON.put("action",action)

        viewModel
            .repository
            .request(JoinGuildCoroutine(viewModel.repository,bodyJSON))
            .catch { ApplyJoinGuildErrorHandler(viewModel)(it) }
            .collect(ApplyJoinGuildCollector(viewModel))
    }

}
