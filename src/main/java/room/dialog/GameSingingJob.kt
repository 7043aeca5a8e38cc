/*
 * A suspend block over a CoroutineScope that only delegates to the sheet's static
 * hideActivityRank, so the switch's logic lives in GameSingingDialog.
 */
package room.dialog

import kotlinx.coroutines.CoroutineScope

/** The treasure-hunt sheet's ranking switch (QuantityClickListener 2): hides or shows the user in the activity's ranking. */
class GameSingingJob(
    private val dialog: GameSingingDialog,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GameSingingDialog.hideActivityRank(dialog)
    }
}
