/*
 * Requests the guild square list with the caller's parameters and stores any non-null data payload
 * in guildDetail.
 */
package app.guild.requests

import com.star.cosmo.mine.bean.SquareGuildListParam
import com.star.cosmo.mine.ui.guild.GuildViewModel
import kotlinx.coroutines.flow.catch

suspend fun GuildViewModel.fetchGuildSquareList(param: SquareGuildListParam) {
    repository.request(GuildSquareListSuspend(repository, param))
        .catch { throwable ->
            app.common.async.LogUtils.logError(throwable, "MineViewModel")
        }
        .collect { response ->
            val entity = response.data
            // Errors are only logged, and null data leaves guildDetail unchanged, so no failure
            // text is published.
            if (entity != null) {
                guildDetail.value = entity
            }
        }
}
