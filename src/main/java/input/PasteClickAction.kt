/*
 * A click listener that replaces the input's whole text with text captured when the listener was
 * built; a null text leaves the input empty.
 */
package input

import android.view.View
import com.kenny.separatededittext.SeparatedEditText

/**
 * The paste item of [ClipboardMenu]: puts the clipboard's first text into the code input (whose
 * length filter keeps at most its maxLength characters).
 */
class PasteClickAction(
    @JvmField val editText: SeparatedEditText,
    @JvmField val text: CharSequence?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        editText.setText(text)
    }
}
