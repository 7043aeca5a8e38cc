/*
 * Adapts ConfirmDialog.confirm to the raw two-argument block shape a Java caller can pass to
 * launch: invoke wraps the call in a suspend lambda and starts it on the continuation it is given.
 */
package room.dialog

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The confirm button of the room's confirmation (app.decoration.ui.ActionClickListener 2), run in
 * the dialog's lifecycle scope: the dialog's confirmed work, its listener told, the dialog closed
 * ([ConfirmDialog.confirm]).
 */
class ConfirmCoroutine(
    private val dialog: ConfirmDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { dialog.confirm() }
        // Returns COROUTINE_SUSPENDED when confirm suspends, otherwise its result; this is how the
        // builder learns whether to wait.
        return block.startCoroutineUninterceptedOrReturn(completion)
    }
}
