/*
 * A bottom-bar tab built in code: a 24 dp icon above an 11 sp title, both centred. setup stores
 * the two icon resources and re-applies the current selected state. setItemSelected changes the
 * icon, the title colour and the view's selected flag together.
 */
package widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One tab of the main screen's bottom bar: an icon over a title, with a selected look.
 */
class MainTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val icon = ImageView(context)
    val title = TextView(context)
    private var iconRes = 0
    private var selectedIconRes = 0

    var itemSelected = false
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // 24 times density gives pixels: at density 3 the icon is 72×72 px, and toInt drops any
        // fraction.
        addView(icon, LayoutParams((24 * resources.displayMetrics.density).toInt(), (24 * resources.displayMetrics.density).toInt()))
        title.textSize = 11f
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setup(text: String, iconRes: Int, selectedIconRes: Int) {
        title.text = text
        this.iconRes = iconRes
        this.selectedIconRes = selectedIconRes
        // Re-applied so that a tab selected before setup still shows the selected icon and colour.
        setItemSelected(itemSelected)
    }

    fun setItemSelected(selected: Boolean) {
        itemSelected = selected
        isSelected = selected
        val res = if (selected) selectedIconRes else iconRes
        // 0 means no icon has been given, and the current image is kept.
        if (res != 0) {
            icon.setImageResource(res)
        }
        // Selected titles are white; the other colour is used otherwise.
        title.setTextColor(if (selected) Color.parseColor("#FFFFFF") else Color.parseColor("#B1B2BC"))
    }
}
