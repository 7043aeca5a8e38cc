/*
 * Builds a bottom sheet of text rows in code each time show runs, so items and icons must be set
 * before show, while listener is read only when a row is tapped. Each action row closes the sheet
 * and reports its index along with the full item list; the last row only closes the sheet.
 */
package app.base

import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet of actions (with an icon each when [icons] is set) and a cancel row; a tap on an
 * action closes the sheet and tells [listener] its index.
 */
class ActionSheetDialog(private val activity: AppCompatActivity) {
    fun interface OnActionClickListener {
        fun onActionClick(index: Int, items: List<String>)
    }

    var listener: OnActionClickListener? = null
    var icons: List<Int> = emptyList()
    private var items: List<String> = emptyList()
    var dialog: BottomSheetDialog? = null
        /**
         * Holds the most recently shown sheet; it is readable from outside, but only show sets it.
         */
        private set

    fun setItems(items: List<String>) {
        this.items = items
    }

    fun show() {
        val sheet = BottomSheetDialog(activity)
        val density = activity.resources.displayMetrics.density
        val column = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        // Every row is at least 52 dp tall, scaled by the screen density, so at density 3 that is
        // 156 pixels.
        fun row(text: String, icon: Int?, onClick: () -> Unit) = TextView(activity).apply {
            this.text = text
            textSize = 16f
            setTextColor(Color.parseColor("#333333"))
            gravity = Gravity.CENTER
            minHeight = (52 * density).toInt()
            if (icon != null) {
                setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                compoundDrawablePadding = (8 * density).toInt()
            }
            setOnClickListener { onClick() }
        }
        items.forEachIndexed { index, text ->
            column.addView(row(text, icons.getOrNull(index)) {
                sheet.dismiss()
                listener?.onActionClick(index, items)
            })
        }
        column.addView(row("取消", null) { sheet.dismiss() })
        sheet.setContentView(column)
        dialog = sheet
        sheet.show()
    }
}
