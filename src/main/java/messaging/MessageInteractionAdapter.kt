/*
 * Binds XMessage rows for the interaction list and registers clicks on the avatar and the item
 * panel. Each bind first clears the avatar and three text fields because holders are reused, then
 * fills them from an AttachBody sender or an AttachAttentionBody. The time line is set only after
 * one of those two cases filled the row.
 */
package messaging

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.common.db.AttachAttentionBody
import com.star.cosmo.common.db.AttachBody
import com.star.cosmo.common.db.XMessage
import com.star.cosmo.common.ktx.loadAvatar
import top.hbsfes.tali.R
import util.DateUtils

class MessageInteractionAdapter(list: ArrayList<XMessage>) : BaseQuickAdapter<XMessage, BaseViewHolder>(
    R.layout.message_interaction_recyclerview_item, list
) {
    init {
        addChildClickViewIds(R.id.avatar)
        addChildClickViewIds(R.id.itemPanel)
    }

    override fun convert(holder: BaseViewHolder, item: XMessage) {
        // Rows with no attachment, or an attachment of another type, are shown blank.
        holder.getView<ImageView>(R.id.avatar).setImageDrawable(null)
        holder.getView<TextView>(R.id.username).text = ""
        holder.getView<TextView>(R.id.content).text = ""
        holder.getView<TextView>(R.id.timeLine).text = ""
        if (item.attachObject == null) return
        when (item.attachObject) {
            is AttachBody -> {
                val body = item.attachObject as AttachBody
                // An AttachBody without a sender, or whose sender's nickname is null or empty,
                // leaves the row cleared with no time shown.
                val fromUserId = body.fromUserId ?: return
                if (fromUserId.userNickname.isNullOrEmpty()) return
                holder.getView<ImageView>(R.id.avatar).loadAvatar(fromUserId.avatar)
                holder.getView<TextView>(R.id.username).text = fromUserId.userNickname
                holder.getView<TextView>(R.id.content).text = body.message
            }

            is AttachAttentionBody -> {
                val body = item.attachObject as AttachAttentionBody
                holder.getView<ImageView>(R.id.avatar).loadAvatar(body.attentionAvatar)
                holder.getView<TextView>(R.id.username).text = body.nickname
                holder.getView<TextView>(R.id.content).text = body.message
            }

            else -> return
        }

        // The Long literal makes createTime * 1000L a Long, so 1,700,000,000 becomes
        // 1,700,000,000,000 without Int overflow.
        holder.getView<TextView>(R.id.timeLine).text = DateUtils.formatTime(item.createTime * 1000L)
    }

}
