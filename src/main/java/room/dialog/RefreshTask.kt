/*
 * Runs the redemption report on the caller's context first, then on Main fetches the bonus state
 * only while the fragment still has a view, so a closed sheet is skipped.
 */
package room.dialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the treasure-hunt sheet's state again: the boards' points, then the bonus pool. */
class RefreshTask(private val dialog: GameSingingDialog) {
    suspend operator fun invoke() {
        GameSingingDialog.reportRedemption(dialog)
        withContext(Dispatchers.Main) {
            if (dialog.view != null) {
                dialog.fetchBonusState()
            }
        }
    }
}
