/*
 * A Runnable run later; it does nothing if the sheet's view was destroyed before it ran.
 */
package room.dialog

import ext.setVisible

/** After an opening without animation: the board's box picture is shown again. */
class DelayedDialogTask(private val dialog: GameSingingDialog) : Runnable {
    override fun run() {
        if (dialog.view == null) {
            return
        }
        dialog.binding.ivCenter.setVisible(true)
    }
}
