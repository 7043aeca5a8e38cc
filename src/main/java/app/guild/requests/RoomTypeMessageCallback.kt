/*
 * Handles a room-type lookup result posted to an Android Handler: it hides the activity's loading
 * view first, then either toasts an error or opens a RoomTypeDialog listing the room types.
 */
package app.guild.requests

import android.os.Handler
import android.os.Message
import com.star.cosmo.common.ktx.toggleVisibility
import toast.ToastHelper
import com.star.cosmo.mine.bean.RoomType
import com.star.cosmo.mine.ui.guild.MyGuildActivity
import com.star.cosmo.mine.ui.guild.RoomTypeDialog
import com.star.cosmo.mine.ui.guild.RoomTypeSelectListener

class RoomTypeMessageCallback(private val activity:MyGuildActivity):Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        toggleVisibility(
            activity.loadingView(),
            false
        )
        val what = message.what
        val obj = message.obj

        val failCode = -1

        // A what of -1 marks failure and obj must be the error text; any other value is treated as
        // success.
        if (what == failCode) {
            ToastHelper.showError(obj as String)
        } else {
            // On success obj must be an ArrayList of RoomType, or the cast throws.
            val datas = obj as ArrayList<RoomType>
            val dialog = RoomTypeDialog()
            dialog.listener = RoomTypeSelectListener(activity)
            dialog.roomTypes = datas
            dialog.show(activity.supportFragmentManager, "typedialog")
        }
        // Returning true tells the Handler the message is handled.
        return true
    }

}
