/*
 * Lists only notice messages. After the base setup it replaces the badge's tap handler with
 * RoomRankClickListener.
 */
package room.message

import app.room.rank3.RoomRankClickListener
import com.star.cosmo.room.bean.MessageEntity
import roombinding.RoomMessageBinding

/** The room's notices page by page; a tap on the unread badge starts over from page 1 (rank3.RoomRankClickListener 3). */
class NoticeListFragment : MessagePageFragment() {
    override fun accepts(message: MessageEntity): Boolean = message.type == MessageEntity.TYPE_NOTICE

    override fun initUI(binding: RoomMessageBinding) {
        // Must come after super.initUI, which sets the base badge handler and loads the first
        // page.
        super.initUI(binding)
        binding.tvUnReadCount.setOnClickListener(RoomRankClickListener(this, 3))
    }

    companion object {
        @JvmField
        val FLAG = 0
    }
}
