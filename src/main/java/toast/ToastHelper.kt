/*
 * Every entry point ends in show. show drops null or empty text, then shows the toast at once on
 * the main thread or posts it there from any other thread. The toast always uses the application
 * context from Utils.
 */
package toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.blankj.utilcode.util.Utils

/**
 * Shows short toasts from any thread (posted to the main thread). Null or empty messages show
 * nothing. The named variants are the same toast under the names the screens call.
 */
object ToastHelper {

    /**
     * Created on first use off the main thread. It is tied to the main looper, so posted toasts
     * run there.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun show(message: String?) {
        if (message.isNullOrEmpty()) return
        // A worker thread with its own looper still posts, since only the main looper counts as
        // the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show() }
        }
    }

    @JvmStatic
    fun showToast(message: String?) = show(message)

    @JvmStatic
    fun showMessage(message: String?) = show(message)

    @JvmStatic
    fun showError(message: String?) = show(message)

    @JvmStatic
    fun showWarning(message: String?) = show(message)

    @JvmStatic
    fun showSuccess(message: String?) = show(message)

    @JvmStatic
    fun showLog(message: String?) = show(message)
}
