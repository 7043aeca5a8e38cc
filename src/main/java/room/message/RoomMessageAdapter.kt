/*
 * Binds each message to the single text view in room_item_message.
 */
package room.message

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.room.bean.MessageEntity
import top.hbsfes.tali.R

/** A chat tab's messages: "name: text", or the text alone for a notice. */
class RoomMessageAdapter : BaseQuickAdapter<MessageEntity, BaseViewHolder>(R.layout.room_item_message) {
    override fun convert(holder: BaseViewHolder, item: MessageEntity) {
        // A null content shows as empty. For example, user "A" with null content shows "A: ", and
        // a notice shows its content without a name.
        val text = if (item.type == MessageEntity.TYPE_NOTICE || item.userName.isNullOrEmpty()) {
            item.content.orEmpty()
        } else {
            "${item.userName}: ${item.content.orEmpty()}"
        }
        holder.setText(R.id.tv_message, text)
    }
}
