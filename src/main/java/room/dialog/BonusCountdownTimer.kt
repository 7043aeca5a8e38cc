/*
 * The sheet passed strongly is read only for roomId at construction; only the weak reference is
 * kept, so ticks stop themselves once the sheet is gone or has no view.
 */
package room.dialog

import android.os.CountDownTimer
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * The countdown of the treasure hunt's bonus pool on the sheet's tvCountDownTime (HH:mm:ss), a
 * second a tick; when it ends the pool's state is read again. The sheet is held weakly, so a
 * closed sheet is not kept alive by a running timer.
 */
class BonusCountdownTimer(
    private val dialogRef: WeakReference<GameSingingDialog>,
    dialog: GameSingingDialog,
    millis: Long
) : CountDownTimer(millis, 1000L) {

    private val roomId = dialog.roomId

    override fun onTick(millisUntilFinished: Long) {
        val dialog = dialogRef.get() ?: return cancel()
        if (dialog.view == null) {
            cancel()
            return
        }
        // Example: 3,725,400 ms left gives 3725 s, shown as 01:02:05. Hours are not wrapped, so
        // 100 hours shows as 100:00:00, and a last partial second shows as 00:00:00.
        val seconds = millisUntilFinished / 1000
        dialog.binding.tvCountDownTime.text =
            String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    override fun onFinish() {
        val dialog = dialogRef.get() ?: return
        // roomId was captured at construction, so a sheet now showing another room does not
        // refetch the old room's pool.
        if (dialog.view != null && dialog.roomId == roomId) {
            dialog.fetchBonusState()
        }
    }
}
