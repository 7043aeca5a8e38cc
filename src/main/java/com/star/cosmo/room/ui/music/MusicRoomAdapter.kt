/*
 * Binds each music item to a room_item_music row.
 */
package com.star.cosmo.room.ui.music

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.room.bean.MusicBean
import top.hbsfes.tali.R

/** Rows of the music room: name, singer and length of each music. */
class MusicRoomAdapter : BaseQuickAdapter<MusicBean.Music, BaseViewHolder>(R.layout.room_item_music) {

    override fun convert(holder: BaseViewHolder, item: MusicBean.Music) {
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvSinger, item.singer)
        // duration is split into whole minutes and leftover seconds, so 185 gives 3 and 5 for the
        // format string.
        holder.setText(R.id.tvDuration, context.getString(R.string.room_music_duration, item.duration / 60, item.duration % 60))
    }
}
