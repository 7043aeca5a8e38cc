/*
 * Opens a box for the singing dialog, plays an animation on success, then shows the reward or an
 * error. The open request and the animation run one after the other in the caller's scope. The
 * dialog's sending flag is cleared only after both finish.
 */
package room.dialog

import android.os.Handler
import androidx.lifecycle.lifecycleScope
import com.star.cosmo.common.ktx.urlToCdn
import com.star.cosmo.room.bean.Redemption
import app.download.FileDownloader
import event.RefreshNotifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.util.StorageUtils
import toast.ToastHelper

class OpenBoxWithAnim(
    private val dialog: GameSingingDialog,
    private val type: Int) {

    /**
     * Ignores the string it receives and runs RefreshTask on an IO scope that is not tied to the
     * dialog's lifecycle.
     */
    class RefreshCallback(private val dialog: GameSingingDialog): (String) -> Unit {
        override fun invoke(it: String) {
            CoroutineScope(Dispatchers.IO).launch {
                RefreshTask(dialog)()
            }
        }
    }

    /**
     * A no-op posted to RefreshNotifier after a successful open.
     */
    object EmptyAction : () -> Unit {
        override fun invoke() {}
    }

    suspend operator fun invoke(definitelyScope: CoroutineScope) {
        val responseDeferred = definitelyScope.async {
            dialog.api?.openBox(dialog.ruleId, type, dialog.roomId)
        }
        // Awaiting straight after async means the request fully finishes before any animation work
        // starts.
        val response = responseDeferred.await()

        // 请求成功就播放动画
        val url = if (dialog.ruleId == 5) dialog.normalAnimUrl else dialog.advAnimUrl
        val animDeferred = definitelyScope.async {
            // A failed response or missing data skips the animation and yields false without
            // downloading anything.
            if (response?.code != 200 || response?.data == null) return@async false
            val player = dialog.binding.ivAnim
            val cover = dialog.binding.ivDefaultAnim
            val center = dialog.binding.ivCenter
            // resumed by the listener once the animation is done
            suspendCancellableCoroutine<Boolean> {
                FileDownloader.getInstance().download(url.urlToCdn(), StorageUtils.getDownloadDir(), AnimViewCallback(player, it, dialog, center, cover))
            }
        }
        animDeferred.await()

        // Cleared here, after the animation has been awaited.
        dialog.sending = false
        if (response?.code == 200 && response.data != null) {
            RefreshNotifier.getInstance().post(EmptyAction)

            val data = response.data as Redemption
            // The reward viewer is shown only while the dialog is resumed, so no fragment is added
            // to a paused host.
            if (dialog.isResumed) {
                val fragment = ImageViewerSource(data)
                fragment.show(dialog.parentFragmentManager, fragment.tag)
            }
        } else if (response?.code == 46004) {
            ToastHelper.show("您的觅宝次数不足")
            dialog.lifecycleScope.launchWhenCreated {
                Handler().postDelayed(DelayedBoxRunnable(dialog, this), 1500L)
            }
        } else {
            ToastHelper.show(response?.msg)
        }

        // Runs on every outcome, success or failure.
        dialog.reportRedemption()
    }

}
