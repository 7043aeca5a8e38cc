/*
 * Both Runnables go through showKeyShop and differ only in the close callback they hand the shop.
 * RetryOpenBoxAction is used after a plain open, and OpenBoxWithAnim.RefreshCallback after the
 * animated one. A run that comes too late shows nothing.
 */
package room.dialog

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope

/**
 * Shown a moment after a box could not be opened for want of draws (code 46004): the shop of the
 * activity's goods (CapsuleToysPurchaseCoinDialog), and once it closes the sheet reads its state
 * again (RetryOpenBoxAction).
 */
class RetryOpenBoxTask(
    private val dialog: GameSingingDialog,
    private val type: Int,
    private val scope: CoroutineScope
) : Runnable {
    override fun run() {
        showKeyShop(dialog, RetryOpenBoxAction(dialog))
    }
}

/** The same shop after the animated opening failed for want of draws; on close the sheet is refreshed. */
class DelayedBoxRunnable(
    private val dialog: GameSingingDialog,
    private val scope: CoroutineScope
) : Runnable {
    override fun run() {
        showKeyShop(dialog, OpenBoxWithAnim.RefreshCallback(dialog))
    }
}

/** The shop of the sheet's activity (its "act"), over the room, when the sheet is still shown. */
internal fun showKeyShop(dialog: GameSingingDialog, onResult: (String) -> Unit) {
    // A detached sheet has no usable parent manager, and showing after the state is saved would
    // throw, so a late run returns without a shop.
    if (!dialog.isAdded || dialog.isStateSaved) {
        return
    }
    val shop = CapsuleToysPurchaseCoinDialog(onResult)
    // The shop gets the room and the activity as arguments, for example roomId 12 and act 3; the
    // close callback travels in the constructor.
    shop.arguments = Bundle().apply {
        putInt("roomId", dialog.roomId)
        putInt("act", dialog.activityId)
    }
    // Uses the sheet's parent manager, so the shop opens beside the sheet rather than inside it.
    shop.show(dialog.parentFragmentManager, shop.tag)
}
