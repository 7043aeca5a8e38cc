/*
 * A single click listener whose behavior is picked by the integer type, casting target to the
 * class that type expects. Type 0 presses back on an activity, 1 opens a quantity popup under the
 * price view of a box-description dialog, 2 dismisses a room dialog, and any other value dismisses
 * a second room dialog. A target of the wrong class for its type throws ClassCastException when
 * the click arrives.
 */
package app.common.async

import android.graphics.PointF
import android.view.View
import androidx.activity.ComponentActivity
import app.decoration.ui.NumSelectCallback
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition
import com.star.cosmo.mine.ui.decoration.BoxDescDialogFragment
import com.star.cosmo.mine.ui.decoration.NumSelectPopup
import room.dialog.RoomDialogFragment
import room.dialog.RoomSecondDialogFragment

class ClickActionListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                target as ComponentActivity
                target.onBackPressed()
            }
            1 -> {
                target as BoxDescDialogFragment
                // Anchor the popup below the horizontal center of the price view
                val location = IntArray(2)
                target.tvPrice.getLocationOnScreen(location)
                val x = target.tvPrice.width / 2 + location[0]
                val y = target.tvPrice.height + location[1]
                val popup = NumSelectPopup(target.tvPrice.context)
                target.context
                val popupInfo = PopupInfo()
                popupInfo.isRequestFocus = false
                // The touch point is in screen coordinates: a 200 px wide, 40 px high price view
                // at (100, 500) gives (200, 540).
                popupInfo.touchPoint = PointF(x.toFloat(), y.toFloat())
                popupInfo.popupPosition = PopupPosition.Bottom
                popupInfo.isDestroyOnDismiss = true
                popup.popupInfo = popupInfo
                popup.show() as NumSelectPopup
                // The callback gets the popup, the price view and the dialog it belongs to.
                popup.setCallback(NumSelectCallback(popup, target.tvPrice, target))
            }
            2 -> {
                target as RoomDialogFragment
                target.dismiss()
            }
            else -> {
                target as RoomSecondDialogFragment
                target.dismiss()
            }
        }
    }

}
