/*
 * Runs the wish and then the reload in one coroutine, so the reload starts only after makeWish has
 * shown its result. The sheet is the receiver that MakeWishCoroutine is called on.
 */
package room.dialog

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The make-a-wish button (all three wish gifts lit): makes the wish, then reloads the gifts and the records. */
class MakeWishJob(private val dialog: MakeWishDialog, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.makeWish()
        with(dialog) { MakeWishCoroutine().await() }
    }
}
