/*
 * Selection lives in the items' isSelect flags. convert draws from them, and the item click set up
 * in init rewrites them so exactly one is true, redraws all rows, then reports the item. A click
 * at position 2 of four leaves the flags false, false, true, false.
 */
package app.room.seat

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.room.bean.RoomBgBeanItem
import top.hbsfes.tali.R

/** Room backgrounds to pick one from: the picked one is framed and handed to [onSelect]. */
class RoomBgAdapter(
    list: ArrayList<RoomBgBeanItem>,
    private val onSelect: (RoomBgBeanItem) -> Unit
) : BaseQuickAdapter<RoomBgBeanItem, BaseViewHolder>(R.layout.room_item_bg, list) {

    init {
        setOnItemClickListener { _, _, position ->
            data.forEachIndexed { i, item -> item.isSelect = i == position }
            notifyDataSetChanged()
            onSelect(data[position])
        }
    }

    override fun convert(holder: BaseViewHolder, item: RoomBgBeanItem) {
        holder.getView<ImageView>(R.id.iv_bg).load(item.path)
        holder.setText(R.id.tv_name, item.name)
        holder.itemView.isSelected = item.isSelect
        // Resource 0 clears the frame from a recycled row that was selected before.
        holder.setBackgroundResource(R.id.iv_bg, if (item.isSelect) R.drawable.room_shape_live_corner_12_d6f75c_bg else 0)
    }
}
