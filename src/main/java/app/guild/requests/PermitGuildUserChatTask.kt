/*
 * Sets a guild member's chat permission. It builds the body from the constructor values, runs the
 * permit call inside repository.request, and collects the resulting flow. Code 200 puts the
 * response data in dissolveResult. Other codes and thrown errors put a message in dissolveMessage.
 */
package app.guild.requests

import app.common.async.LogUtils
import com.star.cosmo.mine.ui.guild.GuildViewModel
import kotlinx.coroutines.flow.catch
import org.json.JSONObject

class PermitGuildUserChatTask(
    private val guildId: Int,
    private val otherUserId: Int,
    private val status: Int,
    private val viewModel: GuildViewModel,
) {
    suspend operator fun invoke() {
        val body = JSONObject()
        body.put("guild_id", guildId)
        body.put("other_user_id", otherUserId)
        body.put("status", status)
        // The block emits the raw response, and the collect below decides success from its code.
        viewModel.repository.request {
            viewModel.repository.api.permitGuildUserChat(viewModel.repository.body(body)).apply {
                emit(this)
            }
        }.catch {
            // catch handles only errors raised upstream of it, so an exception thrown inside
            // collect is not caught here.
            LogUtils.logError(it, "MineViewModel")
            viewModel.dissolveMessage.value = it.message
        }.collect {
            if (it.code == 200) {
                viewModel.dissolveResult.value = it.data
            } else {
                viewModel.dissolveMessage.value = it.msg
            }
        }
    }
}
