package loading

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/**
 * One loading dialog for the whole app: [show] puts it over a screen, [dismiss] takes it away
 * wherever it is.
 */
class LoadingManager private constructor() {

    private var dialog: Dialog? = null

    fun show(activity: Activity) {
        // Any dialog already showing is closed first, so showing over another screen replaces the
        // first dialog rather than stacking a second.
        dismiss()
        dialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
            show()
        }
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun dismiss() {
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        // Dropping the reference also releases the activity the dialog was built on.
        dialog = null
    }

    companion object {
        /**
         * lazy is synchronized by default, so threads racing on the first getInstance still share
         * one instance.
         */
        private val INSTANCE by lazy { LoadingManager() }

        @JvmStatic
        fun getInstance(): LoadingManager = INSTANCE
    }
}
