/*
 * Handles two separate jobs through one listener object. The first is child-view clicks in a
 * decoration goods list, which either open a purchase confirmation or preview the clicked item in
 * the hosting DecorationActivity. The second is pull-to-refresh on a fans ranking, which reloads
 * the first page. Each callback casts owner to a different fragment type, GoodsListFragment or
 * FansRankFragment. So an instance must be registered only for the callback that matches the
 * fragment it was built with. The item preview picks its target view and loader from goodsType.
 */
package app.decoration.ui

import userdata.UserSession
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.async.BaseViewModelFragment
import coil.load
import com.star.cosmo.common.bean.LoginUserInfoBean
import com.star.cosmo.common.bean.UserInfoBean
import com.star.cosmo.common.ktx.loadSvga
import com.star.cosmo.common.ktx.loadSvgaWithEntity
import com.star.cosmo.common.ktx.loadVapAnimation
import com.star.cosmo.mine.bean.DecorationItem
import com.star.cosmo.mine.ui.decoration.DecorationActivity
import com.star.cosmo.room.ui.rank.RankViewModel
import purchase.BuyConfirmDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import app.room.rank.FansRankFragment
import top.hbsfes.tali.R
import ext.setVisible

/**
 * owner is held untyped and cast per callback, so it must be the fragment type that the invoked
 * callback expects.
 */
class DecorationClickListener(val owner: BaseViewModelFragment<*, *>) :SwipeRefreshLayout.OnRefreshListener,
    OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val f = owner as GoodsListFragment
        val viewId = view.id
        val items = f.items

        // Clicks on goodsPanel and on goods both fall through to the preview below, buyPanel opens
        // the dialog, and any other child id is ignored.
        if (viewId != R.id.goodsPanel) {
            if (view.id == R.id.buyPanel) {
                // 点击商品的购买按钮弹出购买确认框
                val dialog = BuyConfirmDialog()
                val args = Bundle()
                // Every dialog argument is passed as a string, including the numeric id and price.
                args.putString("goodsId", items[position].id.toString())
                args.putString("goodsIconUrl", items[position].goodsImage)
                args.putString("goodsPrice", items[position].price.toString())
                args.putString("goodsName", items[position].goodsName)
                dialog.arguments = args
                // The confirmation outcome is handed to ItemConfirmListener with the same fragment
                // and position, so it refers to this row.
                dialog.onBuyListener = ItemConfirmListener(f, position)
                dialog.show(f.requireActivity().supportFragmentManager, dialog.tag)
                // Returning here keeps a buy click from also starting the preview.
                return
            }
            if (view.id != R.id.goods) {
                return
            }
        }
        // 点击商品就切换展示动效
        val activity = f.requireActivity() as DecorationActivity
        val item: DecorationItem = items[position]
        // A goodsType outside 1 to 5 changes nothing in the preview.
        when (item.goodsType) {
            1 -> {
                // 显示当前用户头像并加载边框
                val loginInfo: LoginUserInfoBean? = UserSession.instance.getLoginUserInfo()
                val userInfo: UserInfoBean? = loginInfo?.userInfo
                // Without a logged-in user the avatar is left as is, but the frame is still
                // loaded.
                if (userInfo != null) {
                    DecorationActivity.bindingOf(activity).ivAvatar.load(userInfo.avatar)
                }
                DecorationActivity.bindingOf(activity).ivFrame.load(item.animationPath)
            }

            2 -> {
                // 带昵称和头像的 SVGA 动效
                val loginInfo: LoginUserInfoBean? = UserSession.instance.getLoginUserInfo()
                val userInfo: UserInfoBean? = loginInfo?.userInfo
                val animationPath = item.animationPath
                // Shows nothing when no user is logged in or the nickname or avatar
                // is null.
                val nickName = userInfo?.nick_name ?: return
                val avatar = userInfo?.avatar ?: return
                loadSvgaWithEntity(animationPath, nickName, avatar, DecorationActivity.bindingOf(activity).image)
            }

            3 -> {
                // 聊天气泡
                DecorationActivity.bindingOf(activity).ivBubble.load(item.animationPath)
            }

            4 -> {
                // 非 SVGA 资源用 VAP 播放
                if (!item.animationPath.endsWith("svga")) {
                    val vapView = DecorationActivity.bindingOf(activity).vapView
                    vapView.setVisible(true)
                    DecorationActivity.bindingOf(activity).vapView.loadVapAnimation(item.animationPath, VapPlayListener(activity))
                    // The early return keeps a VAP item from also being loaded into the SVGA image
                    // view.
                    DecorationActivity.bindingOf(activity).vapView.setOnClickListener(DecorationActivityClickListener(activity, 0))
                    return
                }
                loadSvga(item.animationPath, DecorationActivity.bindingOf(activity).image)
            }

            5 -> {
                // 显示当前用户头像并播放 SVGA 动效
                val loginInfo: LoginUserInfoBean? = UserSession.instance.getLoginUserInfo()
                val userInfo: UserInfoBean? = loginInfo?.userInfo
                if (userInfo != null) {
                    DecorationActivity.bindingOf(activity).ivAvatar.load(userInfo.avatar)
                }
                // This matches type 1 except that the item plays as SVGA instead of loading as a
                // frame image.
                loadSvga(item.animationPath, DecorationActivity.bindingOf(activity).image)
            }
        }
    }
    override fun onRefresh() {
        val f = owner as FansRankFragment
        val rankType = f.type
        // selectedDate holds the RankViewModel, and reading value yields the instance.
        val viewModelLazy = f.selectedDate
        // The page is reset before the call, so loadRank always receives page 1 on refresh.
        f.currentPage = 1
        val rankViewModel: RankViewModel = viewModelLazy.value
        rankViewModel.loadRank(rankType.value, f.currentPage)
    }
}
