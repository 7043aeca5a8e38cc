/*
 * Builds its view in code rather than from a layout: a vertical LinearLayout with one TextView per
 * line, the first two lines formatted from string resources.
 */
package room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.room.bean.RoomInfoBean
import top.hbsfes.tali.R

/** The room's info (from the bottom menu): its name, number and notice. */
class RoomInfoDialog(val roomInfo: RoomInfoBean) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext())
        root.orientation = LinearLayout.VERTICAL
        // These padding values are pixels, not dp.
        root.setPadding(32, 32, 32, 32)
        // A null name fills the template with an empty name. A null notice becomes an empty but
        // still padded line, not the text "null".
        for (line in listOf(
            getString(R.string.room_info_name, roomInfo.room_name.orEmpty()),
            getString(R.string.room_info_id, roomInfo.room_number),
            roomInfo.notice.orEmpty()
        )) {
            val text = TextView(requireContext())
            text.text = line
            text.setPadding(0, 8, 0, 8)
            root.addView(text)
        }
        return root
    }
}
