/*
 * Passes the quantity popup's pick to the gift picker's number view.
 */
package room.dialog

import android.widget.TextView
import com.star.cosmo.room.ui.dialog.RoomSelectGiftDialog
import com.star.cosmo.room.view.NumSelectAttachPopup

/**
 * The gift picker's quantity choice (rank3.RoomClickListener sets it on the quantity popup): the
 * popup closes; a fixed quantity goes to the picker's number view, the custom row ("") leaves it.
 */
class NumSelectCallback(
    private val popup: NumSelectAttachPopup,
    private val numView: TextView,
    private val dialog: RoomSelectGiftDialog
) : NumSelectAttachPopup.Callback {
    override fun onNumberSelected(num: String) {
        // Closing comes first and happens on every pick, including the custom row.
        popup.dismiss()
        // An empty num is the custom row, so the shown count stays as it is: "10" remains after ""
        // arrives.
        if (num.isNotEmpty()) {
            numView.text = num
        }
    }
}
