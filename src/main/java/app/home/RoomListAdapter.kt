package app.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.home.bean.PartyListBean
import top.hbsfes.tali.R

/** Rows of a category's room list: the room's name, its owner and how many are in it. */
class RoomListAdapter : BaseQuickAdapter<PartyListBean.Room, BaseViewHolder>(R.layout.home_item_room), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PartyListBean.Room) {
        holder.setText(R.id.tv_room_name, item.room_name ?: "")
        holder.setText(R.id.tv_owner, item.owner_nickname ?: "")
        holder.setText(R.id.tv_online, "${item.online_count}人在线")
        holder.setVisible(R.id.iv_lock, item.is_lock == 1)
    }
}
