/*
 * A PopupWindow whose only content is a text view built in code. Clicking that text runs the
 * optional paste action and then dismisses the popup. show places it just below the anchor view.
 */
package input

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * The paste pop-up that a long press on the code input shows under it (PasteLongClickListener):
 * one "粘贴" item that runs [pasteAction] and closes the pop-up; a tap outside closes it too.
 */
class ClipboardMenu(context: Context, private val anchor: View) : PopupWindow(context) {
    @JvmField
    var pasteAction: View.OnClickListener? = null

    init {
        // Converts 10 dp to pixels; at a density of 2.0 that gives 20 px of vertical padding and
        // 40 px of horizontal padding.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics
        ).toInt()
        val item = TextView(context).apply {
            text = "粘贴"
            setPadding(padding * 2, padding, padding * 2, padding)
            setOnClickListener { view ->
                pasteAction?.onClick(view)
                dismiss()
            }
        }
        contentView = item
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being touchable outside and focusable lets a tap outside the popup dismiss it.
        isOutsideTouchable = true
        isFocusable = true
    }

    fun show() {
        showAsDropDown(anchor)
    }
}
