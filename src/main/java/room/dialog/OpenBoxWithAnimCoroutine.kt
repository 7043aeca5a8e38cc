/*
 * Suspends on Main until AnimLoadCallback resumes the continuation it holds, so the box request
 * starts only after that callback reports back. If the continuation is never resumed, no box
 * opens.
 */
package room.dialog

import app.loader.ResourceLoader
import app.options.LoadOptions
import com.star.cosmo.common.ktx.urlToCdn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** Plays the box-opening animation in the dialog's center, then opens [total] boxes as OpenBoxCoroutine does. */
class OpenBoxWithAnimCoroutine(
    private val dialog: WishDialog,
    private val total: Int
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            val view = dialog.binding.ivCenter
            suspendCancellableCoroutine<Unit> { cont ->
                ResourceLoader.getInstance().load(dialog.startVideoUrl.urlToCdn(), LoadOptions.create(), AnimLoadCallback(view, cont))
            }
        }
        // Runs after withContext returns, off Main; OpenBoxCoroutine switches back to Main for its
        // UI.
        OpenBoxCoroutine(dialog, total).run()
    }
}
