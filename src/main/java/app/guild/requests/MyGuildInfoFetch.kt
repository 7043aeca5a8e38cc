/*
 * Requests the user's guild info with an empty JSON body and publishes it to the view model,
 * sending errors and other codes to the create message.
 */
package app.guild.requests

import app.common.async.LogUtils
import com.star.cosmo.mine.ui.guild.GuildViewModel
import kotlinx.coroutines.flow.catch
import org.json.JSONObject

suspend fun fetchMyGuildInfo(viewModel: GuildViewModel) {
    val jsonObject = JSONObject()
    viewModel.repository.request(MyGuildInfoSuspend(viewModel.repository, jsonObject))
        .catch {
            LogUtils.logError(it, "MineViewModel")
            // A thrown error sets only the message, so myGuildInfo keeps its earlier value.
            viewModel.createMessage.value = it.message
        }.collect {
            // 200 and 400 both carry guild info data
            if (it.code == 200 || it.code == 400) {
                viewModel.myGuildInfo.value = it.data
            } else {
                viewModel.createMessage.value = it.msg
            }
        }
}
