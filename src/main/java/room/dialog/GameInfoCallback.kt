/*
 * A no-argument callback that refreshes the pool state only while the sheet's view still exists.
 */
package room.dialog

/** Closing the bonus pool's prizes (GameInfoDialog) reads the treasure-hunt sheet's pool state again. */
class GameInfoCallback(private val dialog: GameSingingDialog) : () -> Unit {
    override fun invoke() {
        if (dialog.view != null) {
            dialog.fetchBonusState()
        }
    }
}
