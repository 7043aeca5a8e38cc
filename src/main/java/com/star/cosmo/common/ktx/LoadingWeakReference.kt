/*
 * Shows and hides one loading dialog per instance. show finds the screen's activity through the
 * weak reference, builds the dialog when first needed and then reuses it. dismiss only hides it.
 * onDestroy drops it, so a later show builds a fresh one.
 */
package com.star.cosmo.common.ktx

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * The loading dialog of a screen. It holds the screen (an activity or a fragment) weakly and builds
 * the dialog over the screen's activity on first [show]: a spinner over the message, not cancelable.
 */
class LoadingWeakReference(screen: Any, private val message: String) {

    /**
     * The weak hold lets a finished screen be collected even while a caller still keeps this
     * object.
     */
    private val screenRef = WeakReference(screen)
    private var dialog: Dialog? = null

    private fun activity(): Activity? = when (val screen = screenRef.get()) {
        is Activity -> screen
        is Fragment -> screen.activity
        else -> null
    }

    fun show() {
        val activity = activity() ?: return
        // Showing a dialog over a finishing or destroyed activity fails, so the call is skipped in
        // that case.
        if (activity.isFinishing || activity.isDestroyed) return
        val dialog = dialog ?: createDialog(activity).also { dialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    /** Closes the dialog and drops it, when the screen or its view goes away. */
    fun onDestroy() {
        // Dismissing before dropping the reference means no showing dialog is left attached to the
        // activity's window.
        dismiss()
        dialog = null

    }

    private fun createDialog(activity: Activity): Dialog {
        val density = activity.resources.displayMetrics.density
        val padding = (20 * density).toInt()
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(Color.parseColor("#CC000000"))
            addView(ProgressBar(activity))
            if (message.isNotEmpty()) {
                addView(TextView(activity).apply {
                    text = message
                    setTextColor(Color.WHITE)
                    gravity = Gravity.CENTER
                })
            }
        }
        // The dialog is not cancelable, so back presses and outside taps leave it up; only dismiss
        // or onDestroy closes it. The transparent window leaves only the content's dark box
        // visible.
        return Dialog(activity).apply {
            setContentView(content)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
