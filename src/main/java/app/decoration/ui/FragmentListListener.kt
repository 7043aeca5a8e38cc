/*
 * Serves three different owners through one listener type, and each callback casts fragment to its
 * own type. Item clicks belong to a CP config dialog, child clicks to a relationship tab list, and
 * refresh to the goods list. So each instance must be attached only for the callback matching its
 * fragment.
 */
package app.decoration.ui

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.star.cosmo.mine.bean.VisitorData
import com.star.cosmo.room.bean.CpConfBean
import com.chad.library.adapter.base.BaseQuickAdapter
import relationship.ui.RelationshipTabFragment
import room.dialog.CpConfDialog
import router.ArouterRouter
import router.ArouterRouter as PageRouter
import top.hbsfes.tali.R

class FragmentListListener(val fragment: Fragment) : OnItemClickListener,
    OnItemChildClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val f = fragment as CpConfDialog
        val listener = f.onConfSelected
        // The selected item is passed only if a listener is set, but the dialog is dismissed
        // either way.
        if (listener != null) {
            val confItem = adapter.getItem(position) as CpConfBean.CpConfBeanItem
            listener.invoke(confItem)
        }
        f.dismiss()
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val f = fragment as RelationshipTabFragment
        val viewId = view.id
        val items = f.items
        // 点击头像进入个人主页
        if (viewId == R.id.avatarPanel) {
            // The avatar click opens the personal home page with userId passed as an Int extra.
            val item: VisitorData = items[position]
            PageRouter.build("/module_main/PersonalHomePageActivity")
.withInt("extraCommon", item.userId)
                .navigation(f.requireActivity())
        }
            // 点击去聊天进入单聊页面
            if (view.id == R.id.tv_go_chat) {
                val item: VisitorData = items[position]
                // The chat page takes chatType 1 and the same userId as a string.
                ArouterRouter.getInstance().build("/tuichat/TUIC2CChatActivity").withInt("chatType",1).withString("chatId",item.userId.toString()).navigation()
            }


    }

    override fun onRefresh() {
        val f = fragment as GoodsListFragment
        // Resetting page and the load-more state before loadGoods lets the list start again from
        // the first page and page onward after refresh.
        f.page =1
        f.adapter.loadMoreModule.resetLoadMore()
        f.loadGoods()
    }

}
