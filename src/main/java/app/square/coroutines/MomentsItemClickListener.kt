/*
 * Dispatches taps on child views of the moments list, keyed by the tapped view's id. Each branch
 * reads the tapped item as MomentsDetails and then updates it locally, opens a page, or starts a
 * request. Like taps are queued on the fragment's handler, and follow taps go through the
 * fragment's view model. Row refreshes add headerCount to position, because the data index leaves
 * out header rows.
 */
package app.square.coroutines

import android.os.SystemClock
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.star.cosmo.common.imageviewer.SimpleViewerCustomizer
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.common.ktx.toJson
import com.star.cosmo.square.data.AddAttentionParam
import com.star.cosmo.square.data.MomentsDetails

import top.hbsfes.tali.R

import ui.ActionSheetDialog
import ui.MomentsLikeAddTask
import viewer.ViewerCallback
import viewer.ViewerImageLoader
import viewer.ViewerPhoto
import viewer.ViewerTransformer
import views.ViewIds

class MomentsItemClickListener(private val fragment: RecommendFragment) : com.chad.library.adapter.base.listener.OnItemChildClickListener {

    /**
     * Each getItem result is cast to MomentsDetails, and the cast throws if the item at position
     * is of another type.
     */
    override fun onItemChildClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (ViewIds.idOf(view)) {
            R.id.likePanel -> {
                val momentsDetails =
                    fragment.adapter.getItem(position) as MomentsDetails
                // The moment is changed in place and its row redrawn before any like request is
                // queued.
                momentsDetails.thumbsupUpdate()
                // With one header, tapping data position 3 refreshes adapter row 4.
                fragment.adapter.notifyItemChanged(position + fragment.headerCount)

                //request
                fragment.handler.run {
                    // One like request is pending per moment: each tap cancels that moment's queued
                    // task (posted with the moment as its token), so rapid toggles end in a single
                    // request one second after the last tap.
                    removeCallbacksAndMessages(momentsDetails)
                    // Other moments' likes and other work posted on this handler stay queued.
                    postAtTime(MomentsLikeAddTask(fragment, 2, momentsDetails), momentsDetails, SystemClock.uptimeMillis() + 1000)
                }
            }

            R.id.userAvatar, R.id.avatar -> {
                val momentsDetails =
                    fragment.adapter.getItem(position) as MomentsDetails
                // Opens the author's profile page, passing the userId as extraCommon and the
                // activity as the navigation context.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_main/PersonalHomePageActivity")
                    .withInt("extraCommon", momentsDetails.userId)
                    .navigation(fragment.requireActivity())
            }

            R.id.ivImage -> {
                val momentsDetails =
                    fragment.adapter.getItem(position) as MomentsDetails
                // Only the first URL is shown, and imageUrls must not be empty, since index 0 of
                // an empty list throws.
                val path = momentsDetails.imageUrls[0]
                val isVideo = app.imageviewer.MediaUrls.isVideo(momentsDetails.imageUrls[0])
                val momentsId = momentsDetails.momentsId
                val activity = fragment.activity as FragmentActivity
                val photo = ViewerPhoto(momentsId, path, isVideo)
                // The data provider holds just this one photo, keyed by momentsId, so the viewer
                // has nothing else to page to.
                val dataProvider = com.github.iielse.imageviewer.core.SimpleDataProvider(photo, listOf(photo))
                val imageLoader = ViewerImageLoader()
                val transformer = ViewerTransformer()
                val builder = com.github.iielse.imageviewer.ImageViewerBuilder(activity, imageLoader, dataProvider, transformer)
                builder.setViewerCallback(ViewerCallback())
                val customizer = SimpleViewerCustomizer()
                // The cast to FragmentActivity throws if the fragment has no activity.
                customizer.setup(fragment.activity as FragmentActivity, builder)
                builder.show()
            }

            R.id.commentPanel -> {
                val momentsDetails =
                    fragment.adapter.getItem(position) as MomentsDetails
                // The whole moment is serialized to JSON and handed to the comment page as
                // extraMomentsDetail.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_square/CommentActivity")
                    .withString("extraMomentsDetail", momentsDetails.toJson())
                    .navigation(fragment.activity)
            }

            R.id.ivImage1 -> {
                val momentsDetails =
                    fragment.adapter.getItem(position) as MomentsDetails
                // ivImage1 opens the viewer at image index 0, and ivImage2 below opens it at index
                // 1.
                fragment.showImageViewer(0, momentsDetails)
            }

            R.id.ivImage2 -> {
                val momentsDetails =
                    fragment.adapter.getItem(position) as MomentsDetails
                fragment.showImageViewer(1, momentsDetails)
            }

            R.id.tvFollowState -> {
                val momentsDetails =
                    fragment.adapter.getItem(position) as MomentsDetails
                //request
                fragment.pendingMoment = momentsDetails
                fragment.loadingDialog.toggleVisibility(true)
                // followUpdate runs before the param is built, so alreadyAttentionFlag is read
                // after this update.
                momentsDetails.followUpdate()

                fragment.viewModel.addAttention(momentsDetails.let {
                    AddAttentionParam(it.alreadyAttentionFlag, it.userId)
                })
                // The row is redrawn only after addAttention has been called.
                fragment.adapter.notifyItemChanged(position + fragment.headerCount)
            }

            R.id.ivGift -> {
                //跳转私聊页面
                (fragment.adapter.getItem(position) as MomentsDetails).also {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    // Opens a one-to-one chat of type 1, with the author's userId passed as a
                    // string chatId and no context given.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/tuichat/TUIC2CChatActivity")
                        .withInt("chatType", 1)
                        .withString("chatId", "${it.userId}")
                        .navigation()
                }
            }

            R.id.ivMore -> {
                // requireActivity throws if the fragment is detached, and the result must be an
                // AppCompatActivity.
                val activity =(fragment.requireActivity()) as AppCompatActivity
                val momentsDetails =
                    fragment.adapter.getItem(position) as MomentsDetails
                val dialog: ActionSheetDialog
                //删除菜单
                if (momentsDetails.isMine) {
                    dialog = ActionSheetDialog(activity)
                    dialog.setItems(listOf("删除"))
                    dialog.listener = MomentsMenuListener(fragment, momentsDetails)
                } else {
                    // 举报  拉黑
                    dialog = ActionSheetDialog(activity)
                    dialog.setItems(listOf("举报", "拉黑"))
                    // The icons pair with the items by position, the report icon with 举报 and the
                    // alert icon with 拉黑.
                    dialog.icons = listOf(R.mipmap.common_report_circle_icon, R.mipmap.common_alert_triangle_icon)
                    dialog.listener = MomentsActionListener(momentsDetails,
                        activity, fragment)
                }
                // Whichever dialog was built in the branch above is shown.
                dialog.show()
            }
        }
    }
}
