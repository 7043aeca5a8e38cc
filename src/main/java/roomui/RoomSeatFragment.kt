package roomui

import android.os.Bundle
import mf.CommonDialog
import room.dialog.RefreshListener

/**
 * The room's seat page with its "clear all seat counts" action (SettingsClickListener kind 2): the
 * confirm dialog it shows is [clearCountDialog]; once it is attached it is also the dialog the
 * confirmation closes (RefreshListener.dialog).
 */
open class RoomSeatFragment : RefreshListener() {

    @JvmField
    var clearCountDialog: CommonDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.addFragmentOnAttachListener { _, child ->
            if (child === clearCountDialog) {
                dialog = clearCountDialog
            }
        }
    }
}
