package com.star.cosmo.common.ktx

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * A modal loading dialog (spinner and message) for a screen. It holds its screen only weakly, makes
 * the dialog on the first show, and does nothing once the screen is finishing or gone.
 */
class LoadingWeakReference(context: Context, private val message: String) {

    private val contextRef = WeakReference(context)

    private var dialog: Dialog? = null

    fun show() {
        val context = contextRef.get() ?: return
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        val current = dialog ?: createDialog(context).also { dialog = it }
        if (!current.isShowing) current.show()
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    /** Called when the owning screen (or fragment view) is destroyed. */
    fun onDestroy() {
        dismiss()
        dialog = null
        contextRef.clear()
    }

    private fun createDialog(context: Context): Dialog {
        val density = context.resources.displayMetrics.density
        val padding = (20 * density).toInt()
        val panel = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 8 * density
            }
            addView(ProgressBar(context))
            if (message.isNotEmpty()) {
                addView(TextView(context).apply {
                    text = message
                    setTextColor(Color.WHITE)
                    gravity = Gravity.CENTER
                    setPadding(0, padding / 2, 0, 0)
                })
            }
        }
        return Dialog(context).apply {
            setContentView(panel)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
