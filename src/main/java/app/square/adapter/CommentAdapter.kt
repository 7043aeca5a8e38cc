/*
 * Registering the like and delete views as child-click views sends their taps to the adapter's
 * child click listener, where the screen handles them. The reply prefix needs both a nonzero
 * replyUserId and a non-empty replyNickname; the like label joins the liked state with likeNum.
 */
package app.square.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.common.view.svga.AvatarPanel
import com.star.cosmo.square.data.Comment
import top.hbsfes.tali.R

/** The comments of a moment; a reply shows whom it answers. Only one's own comments can be deleted. */
class CommentAdapter : BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.square_item_comment) {
    init {
        addChildClickViewIds(R.id.commentLike, R.id.commentDelete)
    }

    override fun convert(holder: BaseViewHolder, item: Comment) {
        holder.getView<AvatarPanel>(R.id.commentAvatar).setAvatar(item.avatar)
        holder.setText(R.id.commentNickname, item.nickname)
        // For example, replyUserId 7 with no replyNickname shows the content alone.
        val content = if (item.replyUserId != 0 && item.replyNickname.isNotEmpty()) {
            "回复 ${item.replyNickname}: ${item.content}"
        } else {
            item.content
        }
        holder.setText(R.id.commentContent, content)
        holder.setText(R.id.commentLike, (if (item.alreadyLikeFlag == 1) "已赞 " else "赞 ") + item.likeNum)
        holder.setGone(R.id.commentDelete, !item.isMine)
    }
}
