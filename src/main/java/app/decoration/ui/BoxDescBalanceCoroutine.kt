/*
 * Wraps the dialog's balance() call as a suspend function over a CoroutineScope, so it can be
 * handed to a coroutine builder as its block; the completion argument is ignored.
 */
package app.decoration.ui

import com.star.cosmo.mine.ui.decoration.BoxDescDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The box dialog's balance, asked on each resume (BoxDescDialogFragment.onResume): the dialog's
 * balance() (BalanceCoroutine.kt), which shows the user's diamonds less the frozen ones in tvDiamond.
 */
class BalanceCoroutine(
    private val dialog: BoxDescDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.balance()
    }
}
