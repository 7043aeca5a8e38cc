/*
 * Updates a guild application's status. It sends guild_id, status and id through
 * UpdateApplyGuildStatusCoroutine inside repository.request. The outcome is written to applyResult
 * or applyMessage.
 */
package app.guild.requests

import app.common.async.LogUtils
import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.mine.ui.guild.GuildViewModel
import kotlinx.coroutines.flow.catch
import org.json.JSONObject

class UpdateApplyGuildStatusTask(
    private val guildId: Int,
    private val status: Int,
    private val id: Int,
    private val viewModel: GuildViewModel,
) {
    suspend operator fun invoke() {
        val body = JSONObject()
        body.put("guild_id", guildId)
        body.put("status", status)
        body.put("id", id)
        viewModel.repository.request {
            // this is the flow collector given to the request block, so whatever the coroutine
            // emits reaches the collect below.
            UpdateApplyGuildStatusCoroutine(viewModel.repository, body).invoke(this)
        }.catch {
            LogUtils.logError(it, "MineViewModel")
            viewModel.applyMessage.value = it.message
        }.collect {
            if (it.code == 200) {
                viewModel.applyResult.value = Empty("")
            } else {
                // A null msg becomes an empty string, so this branch never posts null.
                viewModel.applyMessage.value = it.msg ?: ""
            }
        }
    }
}
