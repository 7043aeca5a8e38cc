/*
 * A suspend function object that ignores its scope and hands the whole refresh to the dialog's
 * reload.
 */
package room.dialog

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The wish box's refresh button: reloads the keys, the points and the billboard switch. */
class WishCoroutine(private val dialog: WishDialog, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.reload()
    }
}
