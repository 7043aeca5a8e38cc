/*
 * Logs a failed create-guild request and shows the exception's message, which may be null, through
 * messageText.
 */
package app.guild.requests

import app.common.async.LogUtils
import com.star.cosmo.mine.ui.guild.GuildViewModel

class ApplyCreateGuildErrorHandler(private val viewModel:GuildViewModel):(Throwable)->Unit {
    override fun invoke(e: Throwable) {
        LogUtils.logError(
            e,
            "MineViewModel"
        )

        viewModel.messageText.value = e.message
    }

}
