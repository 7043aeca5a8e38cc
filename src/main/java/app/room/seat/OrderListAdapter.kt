/*
 * convert fills each order row from its bean, with Coil loading the avatar and using the default
 * avatar as placeholder and on error; LoadMoreModule lets the screen append later pages to the
 * list the adapter was built with.
 */
package app.room.seat

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.room.bean.OrderListBean
import top.hbsfes.tali.R

/** A room's orders, a page at a time: who dispatched it, its content and price, finished or not. */
class OrderListAdapter(list: ArrayList<OrderListBean.Order>) :
    BaseQuickAdapter<OrderListBean.Order, BaseViewHolder>(R.layout.room_item_order, list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: OrderListBean.Order) {
        holder.getView<ImageView>(R.id.iv_avatar).load(item.avatar) {
            placeholder(R.mipmap.common_default_avatar)
            error(R.mipmap.common_default_avatar)
        }
        holder.setText(R.id.tv_name, item.nickname)
        holder.setText(R.id.tv_content, item.content)
        holder.setText(R.id.tv_price, item.price)
        // Only status 2 counts as finished; every other value, unknown ones too, shows "派单中".
        holder.setText(R.id.tv_status, if (item.status == 2) "已完成" else "派单中")
    }
}
