/*
 * Runs the create-guild request in a coroutine scope: the repository turns CreateGuildCoroutine
 * into a flow, upstream errors go to ApplyCreateGuildErrorHandler, and each emitted response goes
 * to ApplyCreateGuildCollector.
 */
package app.guild.requests

import com.star.cosmo.mine.bean.ApplyGuildParam
import com.star.cosmo.mine.ui.guild.GuildViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class ApplyCreateGuildCoroutine(private val viewModel: GuildViewModel,private val applyParam: ApplyGuildParam): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        viewModel
            .repository
            .request(CreateGuildCoroutine(viewModel.repository,applyParam))
            .catch { ApplyCreateGuildErrorHandler(viewModel)(it) }
            .collect(ApplyCreateGuildCollector(viewModel))
    }

}
