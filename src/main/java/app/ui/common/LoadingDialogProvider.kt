/*
 * Wraps the danmu input dialog as a no-argument function; each call passes it to loadingDialog and
 * returns the result.
 */
package app.ui.common

import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.loadingDialog

/** The danmu dialog's loading indicator, made on first use. */
class LoadingDialogProvider(private val dialog: DanmuInputDialog) : () -> LoadingWeakReference {
    override fun invoke(): LoadingWeakReference = loadingDialog(dialog)
}
