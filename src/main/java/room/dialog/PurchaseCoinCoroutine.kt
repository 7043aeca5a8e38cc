/*
 * A hand-built coroutine block. invoke starts purchase on the supplied completion. purchase reads
 * the count on Main, then buys back on the calling context.
 */
package room.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The lucky-coin shop's buy, run as its coroutine block on an IO scope (app.noble.DialogClickListener
 * 3): the count typed in the dialog is read on the main thread (empty or 0 refused with "请输入购买数量"),
 * then the dialog's purchase buys that many coins.
 */
class PurchaseCoinCoroutine(
    private val dialog: CapsuleToysPurchaseCoinDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { purchase() }
        // Runs in the caller's thread until the first suspension and returns COROUTINE_SUSPENDED
        // or the finished value to the launcher.
        return block.startCoroutineUninterceptedOrReturn(completion)
    }

    private suspend fun purchase() {
        val count = withContext(Dispatchers.Main) {
            // Text that is not an integer gives 0. "abc" becomes 0 and "-3" becomes -3, and both
            // are refused.
            val typed = dialog.binding.num.text.toString().toIntOrNull() ?: 0
            if (typed <= 0) {
                ToastHelper.show("请输入购买数量")
            }
            typed
        }
        if (count > 0) {
            dialog.purchaseCoin(count)
        }
    }
}
