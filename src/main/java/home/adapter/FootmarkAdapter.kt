/*
 * An adapter for the footmark rooms: a null list starts the adapter empty, and a given list is
 * copied into a mutable list the adapter owns.
 */
package home.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.home.bean.PartyListBean
import top.hbsfes.tali.R

/** The footmark row's rooms: each room's cover and name. */
class FootmarkAdapter(data: List<PartyListBean.Room>?) :
    BaseQuickAdapter<PartyListBean.Room, BaseViewHolder>(R.layout.home_item_footmark, data?.toMutableList() ?: ArrayList()) {
    override fun convert(holder: BaseViewHolder, item: PartyListBean.Room) {
        // Coil loads the cover path into the ImageView.
        holder.getView<ImageView>(R.id.iv_cover).load(item.cover_path)
        // A null room name shows as empty text.
        holder.setText(R.id.tv_room_name, item.room_name ?: "")
    }
}
