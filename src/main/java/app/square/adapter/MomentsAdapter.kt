/*
 * convert redraws every part of a row from one MomentsDetails. The ten views registered in init
 * send their taps to the adapter's child click listener, so the screen, not the adapter, decides
 * what each tap does. The picture count alone picks among the three picture views.
 */
package app.square.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.common.view.svga.AvatarPanel
import com.star.cosmo.square.data.MomentsDetails
import top.hbsfes.tali.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The square's moment rows: the author, the text, one picture or video (ivImage) or the first two
 * pictures (ivImage1, ivImage2), likes, comments, follow state, chat and the more menu.
 */
class MomentsAdapter(private val activity: AppCompatActivity) :
    BaseQuickAdapter<MomentsDetails, BaseViewHolder>(R.layout.square_recyclerview_item_moments), LoadMoreModule {

    init {
        addChildClickViewIds(
            R.id.likePanel, R.id.userAvatar, R.id.avatar, R.id.ivImage, R.id.commentPanel,
            R.id.ivImage1, R.id.ivImage2, R.id.tvFollowState, R.id.ivGift, R.id.ivMore
        )
    }

    override fun convert(holder: BaseViewHolder, item: MomentsDetails) {
        holder.getView<AvatarPanel>(R.id.userAvatar).setAvatar(item.simpleUserInfo.avatar)
        holder.setText(R.id.tvNickname, item.simpleUserInfo.nickname)
        // createTime counts seconds and is multiplied by 1000 for Date; the shared formatter drops
        // the year.
        holder.setText(R.id.tvTime, TIME.format(Date(item.createTime * 1000)))
        holder.setText(R.id.tvContent, item.content)
        holder.setGone(R.id.tvContent, item.content.isEmpty())
        val urls = item.imageUrls
        // Every picture view's visibility is set on each bind, so a recycled row never keeps its
        // previous layout: 0 pictures hides all three, 1 shows ivImage, and 3 shows ivImage1 and
        // ivImage2 and leaves the third picture out.
        holder.setGone(R.id.ivImage, urls.size != 1)
        holder.setGone(R.id.ivImage1, urls.size < 2)
        holder.setGone(R.id.ivImage2, urls.size < 2)
        if (urls.size == 1) holder.getView<ImageView>(R.id.ivImage).load(urls[0])
        if (urls.size >= 2) {
            holder.getView<ImageView>(R.id.ivImage1).load(urls[0])
            holder.getView<ImageView>(R.id.ivImage2).load(urls[1])
        }
        holder.setText(R.id.tvLikeNum, item.thumbsupNum.toString())
        holder.getView<View>(R.id.ivLike).isSelected = item.alreadyThumbsupFlag == 1
        holder.setText(R.id.tvCommentNum, item.commentNum.toString())
        // One's own moments have no follow, chat or report: the more menu offers deleting.
        holder.setGone(R.id.tvFollowState, item.isMine)
        holder.setGone(R.id.ivGift, item.isMine)
        holder.setText(R.id.tvFollowState, if (item.alreadyAttentionFlag == 1) "已关注" else "关注")
    }

    companion object {
        /**
         * SimpleDateFormat keeps mutable state, so this one shared instance relies on rows being
         * bound on the main thread.
         */
        private val TIME = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
    }
}
