/*
 * Logs a failed join request and shows its exception message through joinMessage, the same field
 * the collector uses for non-200 responses.
 */
package app.guild.requests

import app.common.async.LogUtils
import com.star.cosmo.mine.ui.guild.GuildViewModel

class ApplyJoinGuildErrorHandler(private val viewModel:GuildViewModel):(Throwable)->Unit {
    override fun invoke(e: Throwable) {
        LogUtils.logError(
            e,
            "MineViewModel"
        )
        viewModel.joinMessage.value = e.message


    }

}
