/*
 * Fetches one page of guild notices into feedbackData. Thrown errors and non-200 replies go to
 * feedbackMessage. The class wraps that call as a suspend function taking a CoroutineScope, so it
 * can be passed where such a block is expected. It does not use the scope it receives.
 */
package app.guild.requests

import com.star.cosmo.mine.ui.guild.GuildViewModel
import kotlinx.coroutines.flow.catch
import org.json.JSONObject

suspend fun GuildViewModel.fetchGuildNotice(guildId: Int, page: Int) {
    val params = JSONObject().apply {
        put("guild_id", guildId)
        // The caller picks the page number, while the page size stays fixed at 20.
        put("page", page)
        put("pagesize", 20)
    }
    repository.request(GuildNoticeFetch(repository, params))
        .catch { throwable ->
            val message = throwable.message
            app.common.async.LogUtils.logError(throwable, "MineViewModel")
            feedbackMessage.value = message
        }
        .collect { response ->
            val code = response.code
            if (code == 200) {
                feedbackData.value = response.data
            } else {
                feedbackMessage.value = response.msg
            }
        }
}

/** Loads a page of the guild's notices, as a job for a coroutine scope. */
class FetchGuildNoticeCoroutine(
    private val guildId: Int,
    private val page: Int,
    private val viewModel: GuildViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.fetchGuildNotice(guildId, page)
    }
}
