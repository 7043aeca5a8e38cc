/*
 * Routes a click to one of four actions, chosen by type, each casting target to its own class.
 * Type 0 opens a user's home page. Type 1 lowers a picker's count. Type 2 attaches a quantity
 * popup to a gift dialog. Any other type forwards to the bottom bar's callback.
 */
package app.room.rank3

import android.view.View
import room.dialog.NumSelectCallback
import room.dialog.NumberPickerDialog
import com.lxj.xpopup.core.PopupInfo
import com.star.cosmo.room.bean.OnlineUserBean
import com.star.cosmo.room.ui.dialog.RoomSelectGiftDialog
import com.star.cosmo.room.view.NumSelectAttachPopup
import com.star.cosmo.room.view.bottombar.BottomBarView
import com.alibaba.android.arouter.launcher.ARouter

internal class RoomClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        when(type) {
            0 -> {
                val it = target as OnlineUserBean.User
                ARouter.getInstance()
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_main/PersonalHomePageActivity").withInt("extraCommon", it.user_id).navigation()
            }
            1 -> {
                val dialog = target as NumberPickerDialog
                val REQUEST_ID = NumberPickerDialog.REQUEST_ID
                // The count is parsed from the shown text, so text that is not a number throws
                // NumberFormatException.
                val num = dialog.binding.countView.text.toString().toInt()
                // The count never drops below 1: "3" becomes "2", while "1" stays as it is.
                if (num > 1) {
                    dialog.binding.countView.text = (num - 1).toString()
                }
            }
            2 -> {
                val dialog = target as RoomSelectGiftDialog
                val REQUEST_CODE = RoomSelectGiftDialog.REQUEST_CODE
                // This throws if the dialog has no numView.
                val numView = dialog.numView!!
                val popup = NumSelectAttachPopup(dialog.context)
                val popupInfo = PopupInfo()
                popupInfo.isRequestFocus = false
                // The popup attaches to the dialog's quantity button.
                popupInfo.atView = dialog.numButton
                // The popup is destroyed on dismiss, so each click builds a fresh one.
                popupInfo.isDestroyOnDismiss = true
                popup.popupInfo = popupInfo
                popup.show() as NumSelectAttachPopup
                // The callback gets the popup, the quantity view and the dialog, so a chosen
                // number can reach the dialog.
                popup.setCallback(NumSelectCallback(popup, numView, dialog))
            }
            else -> {
                val view = target as BottomBarView
                val REQUEST_CODE = BottomBarView.REQUEST_CODE
                // Nothing happens when no callback is set.
                view.callback?.onAction()
            }
        }
    }
}
