/*
 * Handles the messages that close a room-type lookup on GuildMemberSearchActivity. A message with
 * what = -1 carries an error text. Any other message carries the type list, which is shown in a
 * RoomTypeDialog.
 */
package app.mine.settings

import android.os.Handler
import android.os.Message
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.mine.bean.RoomType
import com.star.cosmo.mine.ui.guild.RoomTypeDialog
import com.star.cosmo.mine.ui.settings.GuildMemberSearchActivity
import toast.ToastHelper

class GuildMemberSearchHandler(private val activity: GuildMemberSearchActivity) :
    Handler.Callback {

    override fun handleMessage(message: Message): Boolean {
        // The loading view is hidden before the message is read, so it also goes away on error.
        activity.loadingView().toggleVisibility(false)
        if (message.what == -1) {
            // On the error path, obj must be a String or the cast throws.
            ToastHelper.showToast(message.obj as String)
            return true
        }
        // On any other what value, obj must be an ArrayList of RoomType.
        val typeList = message.obj as ArrayList<RoomType>
        val roomTypeDialog = RoomTypeDialog()
        roomTypeDialog.listener = RoomTypeSelectListener(roomTypeDialog)
        roomTypeDialog.data = typeList
        roomTypeDialog.show(activity.supportFragmentManager, "typedialog")
        // Returning true marks the message as handled.
        return true
    }
}
