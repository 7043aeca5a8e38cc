/*
 * Asks the dialog's api to open box boxIndex within the given scope, then acts on the response. On
 * success it refreshes gifts and shows the redemption. Code 46004 shows a toast and schedules a
 * retry after 1.5 seconds. Any other result toasts the response message. In every case the sending
 * flag is reset after the await, and then a delayed task is posted and the redemption is reported.
 */
package room.dialog

import android.os.Handler
import androidx.lifecycle.lifecycleScope
import app.gift.GiftManager
import com.star.cosmo.room.bean.Redemption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import toast.ToastHelper
import kotlinx.coroutines.launch

class StartOpenBoxCoroutine(
    private val dialog: GameSingingDialog,
    private val boxIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deferred = scope.async {
            // With no api the deferred yields null, so the final else branch toasts a null
            // message.
            val api = dialog.api ?: return@async null
            api.openBox(dialog.ruleId, boxIndex, dialog.roomId)
        }
        val response = deferred.await()
        dialog.sending = false
        if (response != null && response.code == 200 && response.data != null) {
            GiftManager.get().refresh { }
            val data = response.data as Redemption
            val redemptionDialog = ImageViewerSource(data)
            redemptionDialog.show(dialog.parentFragmentManager, redemptionDialog.tag)
        } else if (response != null && response.code == 46004) {
            // 46004: no box openings left
            ToastHelper.show("\u60a8\u7684\u89c5\u5b9d\u6b21\u6570\u4e0d\u8db3")
            dialog.lifecycleScope.launch {
                Handler().postDelayed(RetryOpenBoxTask(dialog, 0, this), 1500L)
            }
        } else {
            ToastHelper.show(response?.msg)
        }
        dialog.binding.openBoxView.postDelayed(DelayedDialogTask(dialog), 200L)
        dialog.reportRedemption()
    }
}
