/*
 * Lists only text messages. After the base setup it replaces the unread badge's tap handler with
 * RoomPanelClickListener.
 */
package room.message

import app.room.rank3.RoomPanelClickListener
import com.star.cosmo.room.bean.MessageEntity
import roombinding.RoomMessageBinding

/** The room's chat messages page by page; a tap on the unread badge starts over from page 1 (rank3.RoomPanelClickListener 2). */
class ChatListFragment : MessagePageFragment() {
    override fun accepts(message: MessageEntity): Boolean = message.type == MessageEntity.TYPE_TEXT

    override fun initUI(binding: RoomMessageBinding) {
        // super runs first because it loads the first page and sets the base badge handler, which
        // the next line then replaces.
        super.initUI(binding)
        binding.tvUnReadCount.setOnClickListener(RoomPanelClickListener(this, 2))
    }

    companion object {
        @JvmField
        val FLAG = 0
    }
}
