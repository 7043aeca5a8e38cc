/*
 * Sends a guild statistics query for one type and time range through the repository flow, then
 * stores the result in the view model's statistics fields.
 */
package app.guild.requests

import app.common.async.LogUtils
import com.star.cosmo.mine.ui.guild.GuildViewModel
import kotlinx.coroutines.flow.catch
import org.json.JSONObject

suspend fun fetchGuildStatistics(
    guildId: Int,
    statisticsType: Int,
    startTime: Long,
    endTime: Long,
    viewModel: GuildViewModel
) {
    val json = JSONObject()
    json.put("guild_id", guildId)
    json.put("type", statisticsType)
    json.put("start_time", startTime)
    json.put("end_time", endTime)
    viewModel.repository.request(GuildStatisticsSuspend(viewModel.repository, json))
        .catch {
            LogUtils.logError(it, "MineViewModel")
            viewModel.statisticsMessage.value = it.message
        }.collect {
            // Only code 200 replaces the data; other codes and thrown errors set just the message,
            // so earlier data stays in place.
            if (it.code == 200) {
                viewModel.statisticsData.value = it.data
            } else {
                viewModel.statisticsMessage.value = it.msg
            }
        }
}
