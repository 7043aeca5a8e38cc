/*
 * Callers configure the dialog through mutable properties before it is shown. onViewCreated copies
 * the message and button texts into the inflated views once, so changes made after the view exists
 * do not appear. Confirm goes through confirm, which orders the steps: the suspend work first,
 * then the listener, then the close.
 */
package room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import top.hbsfes.tali.R

/**
 * The room's confirmation dialog: a message with a cancel and a confirm button (common_dialog_confirm).
 * Cancel only closes the dialog; confirm runs [confirm] in the dialog's lifecycle scope (the order
 * area's ConfirmCoroutine runs the same), which does the [onConfirm] work, tells [listener] and closes.
 */
open class ConfirmDialog : app.widget.ConfirmDialog() {
    var message: CharSequence = ""
    var confirmText: CharSequence = "确认"
    var cancelText: CharSequence = "取消"
    var listener: ConfirmListener? = null

    /** Work the confirmation starts (a request, say); null when only [listener] is told. */
    var onConfirm: (suspend () -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.common_dialog_confirm, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a layout without the content, cancel or confirm id fail here with a
        // NullPointerException.
        view.findViewById<TextView>(R.id.content)!!.text = message
        val cancel = view.findViewById<TextView>(R.id.cancel)!!
        cancel.text = cancelText
        cancel.setOnClickListener { dismiss() }
        val confirm = view.findViewById<TextView>(R.id.confirm)!!
        confirm.text = confirmText
        // The work runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
        // destroyed before it finishes.
        confirm.setOnClickListener { lifecycleScope.launch { confirm() } }
    }

    /** Runs the confirmed work, tells the listener, then closes the dialog. */
    suspend fun confirm() {
        // If onConfirm throws, the listener is not told and the dialog stays open.
        onConfirm?.invoke()
        listener?.confirm()
        // isAdded skips the close when the fragment was removed while onConfirm suspended; the
        // state-loss variant still closes after the activity has saved its state.
        if (isAdded) dismissAllowingStateLoss()
    }

    companion object {
        const val DEFAULT_TYPE = 0
        const val REQUEST_CODE = 0
    }
}
