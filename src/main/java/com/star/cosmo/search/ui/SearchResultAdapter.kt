/*
 * Binds each search hit to the single row layout, choosing the user's fields or the room's by
 * type.
 */
package com.star.cosmo.search.ui

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.search.bean.ResultEntity
import top.hbsfes.tali.R

/** Rows of the search screen: a user (avatar, nickname, number) or a room (cover, name, number). */
class SearchResultAdapter : BaseQuickAdapter<ResultEntity, BaseViewHolder>(R.layout.search_item_result) {

    override fun convert(holder: BaseViewHolder, item: ResultEntity) {
        // Anything that is not TYPE_USER is drawn as a room, which matches how the screen opens
        // it.
        val isUser = item.type == ResultEntity.TYPE_USER
        holder.getView<ImageView>(R.id.ivImage).load(if (isUser) item.avatar else item.cover_path)
        holder.setText(R.id.tvName, if (isUser) item.nickname else item.room_name)
        // Both kinds put their number into the same format string resource.
        holder.setText(
            R.id.tvNumber,
            context.getString(R.string.search_user_number, if (isUser) item.user_number else item.room_number)
        )
    }
}
