/*
 * A suspend function object that ignores its scope and passes the dialog to WishDialog's static
 * hideActivityRank.
 */
package room.dialog

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The wish box's billboard switch: turns hiding in the billboard over. */
class WishRankJob(private val dialog: WishDialog, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WishDialog.hideActivityRank(dialog)
    }
}
