/*
 * On long press, reads the first item of the clipboard's primary clip and opens a ClipboardMenu
 * anchored to the pressed view, whose paste action pastes that text into the bound editText.
 */
package input

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.kenny.separatededittext.SeparatedEditText

class PasteLongClickListener(@JvmField val editText: SeparatedEditText) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        try {
            val clipboardManager = editText.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = clipboardManager.primaryClip
            if (clipData != null && clipData.itemCount > 0) {
                val clipText = clipData.getItemAt(0).text
                ClipboardMenu(editText.context, view).apply {
                    pasteAction = PasteClickAction(editText, clipText)
                    show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The press is reported as consumed even when the clipboard is empty or reading it threw.
        return true
    }
}
