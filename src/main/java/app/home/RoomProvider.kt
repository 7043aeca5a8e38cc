/*
 * Binds room entities to home_item_room rows; a missing room or owner name shows as empty text.
 */
package app.home

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.home.bean.QuickMultipleEntity
import top.hbsfes.tali.R

/** Room rows of the home list: the room's name, its owner and how many are in it. */
class RoomProvider : BaseItemProvider<QuickMultipleEntity>() {
    override val itemViewType: Int = QuickMultipleEntity.ROOM
    override val layoutId: Int = R.layout.home_item_room

    override fun convert(helper: BaseViewHolder, item: QuickMultipleEntity) {
        // An entity without a room returns before any view is set.
        val room = item.room ?: return
        helper.setText(R.id.tv_room_name, room.room_name ?: "")
        helper.setText(R.id.tv_owner, room.owner_nickname ?: "")
        helper.setText(R.id.tv_online, "${room.online_count}人在线")
        // The lock icon shows only when is_lock is exactly 1; 0 or any other value hides it.
        helper.setVisible(R.id.iv_lock, room.is_lock == 1)
    }
}
