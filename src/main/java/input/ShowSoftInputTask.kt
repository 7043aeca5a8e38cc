/*
 * As a Runnable, toggles the soft keyboard with SHOW_FORCED, using the bound editText only to
 * reach the system service.
 */
package input

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.kenny.separatededittext.SeparatedEditText

class ShowSoftInputTask(@JvmField val editText: SeparatedEditText) : Runnable {
    override fun run() {
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED)
    }
}
