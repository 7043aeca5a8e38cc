/*
 * Turns a one-string callback into a call to the dialog's retryOpenBox, launched in a new
 * IO-dispatcher scope. The string is ignored.
 */
package room.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class RetryOpenBoxAction(private val dialog: GameSingingDialog) : Function1<String, Unit> {
    override fun invoke(param: String) {
        CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            dialog.retryOpenBox()
        }
    }
}
