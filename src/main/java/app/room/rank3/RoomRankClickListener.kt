/*
 * Routes a click to one of six actions, chosen by type, each casting target to its own class. Type
 * 0 opens a love-rank receiver's home page, and type 1 plays gift 1 in a singing dialog. Type 2
 * swaps a seat action dialog for a seat invite dialog, and type 3 resets a notice list to its
 * first page. Type 4 shows the first-charge dialog with the session's data, and any other type
 * reports a drawer selection and closes the drawer.
 */
package app.room.rank3

import android.view.View
import router.ArouterRouter
import room.dialog.GameSingingDialog
import room.dialog.SeatActionDialog
import room.dialog.SeatInviteDialog
import com.star.cosmo.room.bean.LoveRankBean
import com.star.cosmo.room.ui.roombase.RoomBaseFragment
import com.star.cosmo.room.view.drawer.ListDrawerPopupView
import room.message.NoticeListFragment
import mf.FirstChargeDialog
import app.room.callbacks.FirstChargeItemListener
import ext.setVisible
import toast.ToastHelper
import userdata.UserSession
import androidx.recyclerview.widget.LinearLayoutManager

internal class RoomRankClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        when(type) {
            0 -> {
                val it = target as LoveRankBean.LoveRankBeanItem
                // An id of 0 opens nothing and only shows a toast.
                if (it.receiver_user_info.user_id == 0) {
                    ToastHelper.show("神秘人")
                } else {
                    ArouterRouter.build("/module_main/PersonalHomePageActivity").withInt("extraCommon", it.receiver_user_info.user_id).navigation()
                }
            }
            1 -> {
                val dialog = target as GameSingingDialog
                val INITIAL_FLAG = GameSingingDialog.INITIAL_FLAG
                dialog.playGift(1)
            }
            2 -> {
                val dialog = target as SeatActionDialog
                val REQUEST_CODE = SeatActionDialog.REQUEST_CODE
                // The invite dialog carries the same room and seat ids as the dialog it replaces.
                val inviteDialog = SeatInviteDialog(dialog.roomId, dialog.seatId)
                // It is shown on the parent manager, so it stays up after the action dialog is
                // dismissed on the next line.
                inviteDialog.show(dialog.parentFragmentManager, inviteDialog.tag)
                dialog.dismiss()
            }
            3 -> {
                val fragment = target as NoticeListFragment
                val FLAG = NoticeListFragment.FLAG
                (fragment.mBinding.recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(0)
                fragment.mBinding.tvUnReadCount.setVisible(false)
                // pageIndex is reset before loading page 1, so paging starts over.
                fragment.pageIndex = 1
                fragment.loadPage(1)
            }
            4 -> {
                val fragment = target as RoomBaseFragment
                val REQUEST_CODE = RoomBaseFragment.REQUEST_CODE
                val firstCharge = UserSession.firstCharge
                FirstChargeDialog().apply {
                    // The charge data is read from UserSession at click time.
                    this.charge = firstCharge
                    // The item listener is given the dialog it belongs to.
                    this.listener = FirstChargeItemListener(this)
                    show(fragment.childFragmentManager, tag)
                }
            }
            else -> {
                val view = target as ListDrawerPopupView
                val REQUEST_CODE = ListDrawerPopupView.REQUEST_CODE
                // The listener is told first and the drawer closes after; with no listener set, it
                // only closes.
                view.listener?.onSelected()
                view.dismiss()
            }
        }
    }
}
