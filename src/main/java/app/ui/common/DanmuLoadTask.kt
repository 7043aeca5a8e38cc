/*
 * Runs as a coroutine body: one balance call on the dialog's repository, then the diamond text or
 * a toast, with the indicator's dismissal in finally.
 */
package app.ui.common

import com.star.cosmo.common.ktx.LoadingWeakReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import toast.ToastHelper
import kotlin.coroutines.Continuation

/**
 * Loads the danmu dialog's diamond balance (what the user can spend, diamonds less the frozen ones)
 * into its diamond text; the loading indicator goes away either way, a refusal or failure is shown.
 */
class DanmuLoadTask(private val dialog: DanmuInputDialog) : suspend (CoroutineScope) -> Unit {

    /** Launched from Java, which passes a null continuation last. */
    constructor(dialog: DanmuInputDialog, continuation: Continuation<*>?) : this(dialog)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = dialog.repository.balance()
            if (response.code == 200) {
                val balance = response.data
                // A missing balance or field counts as 0: diamond 120 with freezeDiamond 20 shows
                // 100. A null diamondText skips the update.
                dialog.diamondText?.text = ((balance?.diamond ?: 0) - (balance?.freezeDiamond ?: 0)).toString()
            } else {
                ToastHelper.show(response.msg)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ToastHelper.show(e.message ?: e.toString())
        } finally {
            (dialog.loadingDialog.value as LoadingWeakReference).dismiss()
        }
    }
}
