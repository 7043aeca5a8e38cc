/*
 * A suspend block over a CoroutineScope, the shape ViewModelLauncher.launch takes; each run
 * ignores the scope it is given and calls refreshHome on the one view model it holds.
 */
package app.home

import com.star.cosmo.home.ui.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block of the party page's load and pull to refresh: reloads the banner row and the
 * category tabs. [completion] is the continuation slot of the callers' suspend-lambda form, unused.
 */
class RefreshListTask(
    val viewModel: HomeViewModel,
    completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshHome()
    }
}
