/*
 * Routes a click to one of five actions, chosen by type, each casting target to its own class.
 * Type 0 opens a contribution sender's home page, or shows a toast when the id is 0. Type 1
 * dismisses a confirm dialog, and type 2 resets a chat list to its first page. Type 3 reports the
 * bottom bar's content visibility, and any other type goes back in the wallet screen.
 */
package app.room.rank3

import android.view.View
import router.ArouterRouter
import room.dialog.ConfirmDialog
import com.star.cosmo.room.bean.ContributionBean
import com.star.cosmo.room.view.bottombar.BottomBarView
import com.star.cosmo.wallet.ui.WalletActivity
import room.message.ChatListFragment
import ext.setVisible
import toast.ToastHelper
import androidx.recyclerview.widget.LinearLayoutManager

internal class RoomPanelClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        when(type) {
            0 -> {
                val it = target as ContributionBean.ContributionBeanItem
                // An id of 0 opens nothing and only shows a toast.
                if (it.sender_user_info.user_id == 0) {
                    ToastHelper.show("神秘人")
                } else {
                    ArouterRouter.build("/module_main/PersonalHomePageActivity").withInt(
                        "extraCommon",
                        it.sender_user_info?.user_id ?: 0
                    ).navigation()
                }
            }
            1 -> {
                val dialog = target as ConfirmDialog
                val REQUEST_CODE = ConfirmDialog.REQUEST_CODE
                dialog.dismiss()
            }
            2 -> {
                val fragment = target as ChatListFragment
                val FLAG = ChatListFragment.FLAG
                (fragment.mBinding.recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(0)
                fragment.mBinding.tvUnReadCount.setVisible(false)
                // pageIndex is reset before loading, so later paging goes on from page 1.
                fragment.pageIndex = 1
                fragment.loadPage(1)
            }
            3 -> {
                val view = target as BottomBarView
                val REQUEST_CODE = BottomBarView.REQUEST_CODE
                // The visibility is read at click time: true only when contentView is VISIBLE
                // right now.
                view.callback?.onVisibilityChanged(view.contentView.visibility == View.VISIBLE)
            }
            else -> {
                val activity = target as WalletActivity
                val REQUEST_CODE = WalletActivity.REQUEST_CODE
                activity.onBackPressed()
            }
        }
    }
}
