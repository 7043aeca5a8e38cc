/*
 * Removes a member from a guild. It sends guild_id and other_user_id to deleteGuildMember inside
 * repository.request. The response then goes to kickResult on code 200, or to kickMessage
 * otherwise.
 */
package app.guild.requests

import app.common.async.LogUtils
import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.mine.ui.guild.GuildViewModel
import kotlinx.coroutines.flow.catch
import org.json.JSONObject

class RemoveGuildMemberTask(
    private val guildId: Int,
    private val userId: Int,
    private val viewModel: GuildViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val body = JSONObject()
        body.put("guild_id", guildId)
        body.put("other_user_id", userId)
        viewModel.repository.request {
            viewModel.repository.api.deleteGuildMember(viewModel.repository.body(body)).apply {
                emit(this)
            }
        }.catch {
            LogUtils.logError(it, "MineViewModel")
            // Throwable.message is nullable, so kickMessage can receive null here.
            viewModel.kickMessage.value = it.message
        }.collect {
            if (it.code == 200) {
                viewModel.kickResult.value = Empty("")
            } else if (it.code == 405) {
                viewModel.kickMessage.value = "公会长不能被移除"
            } else {
                viewModel.kickMessage.value = it.msg
            }
        }
    }
}
