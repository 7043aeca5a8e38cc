/*
 * Binds order-notice rows for a list that supports load-more paging and registers clicks on the
 * room link view. Each bind resets the order text colours to white and the avatar to the launcher
 * icon, then fills the row from the NoticeBean's noticeItem, whose attachment must be an Order.
 */
package messaging

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.common.bean.NoticeBean
import com.star.cosmo.common.db.Order
import com.chad.library.adapter.base.module.LoadMoreModule
import top.hbsfes.tali.R
import util.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SystemOrderAdapter :
    BaseQuickAdapter<NoticeBean, BaseViewHolder>(R.layout.message_recyclerview_item_system_order_message),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.tv_order_rooom_click)
    }

    override fun convert(holder: BaseViewHolder, item: NoticeBean) {
        val tvTimeLine = holder.getView<TextView>(R.id.timeline)
        val tvOrderInfo = holder.getView<TextView>(R.id.tv_order_info)
        val tvPrice = holder.getView<TextView>(R.id.tv_order_price)
        val tvTime = holder.getView<TextView>(R.id.tv_order_time)
        val tvState = holder.getView<TextView>(R.id.tv_order_status)
        val tvRoom = holder.getView<TextView>(R.id.tv_order_rooom)
        // Colours are reset before the null check, so a reused holder never keeps the status
        // colour of a previous row.
        tvOrderInfo.setTextColor(Color.WHITE)
        tvPrice.setTextColor(Color.WHITE)
        tvTime.setTextColor(Color.WHITE)
        tvState.setTextColor(Color.WHITE)
        tvRoom.setTextColor(Color.WHITE)
        val avatar = holder.getView<ImageView>(R.id.avatar)
        avatar.setImageResource(R.mipmap.common_ic_launcher)
        if (item.noticeItem == null) return
        item.noticeItem?.let {
            tvTimeLine.text = DateUtils.formatTime(it.createTime * 1000L)
            it.attachObject.let { o ->

                val v = (o as Order)

                tvOrderInfo.text = v.order_info
                tvPrice.text = "${v.order_price} 钻石"
                // create_time is scaled by 1000L and formatted as yyyy-MM-dd HH:mm:ss in the
                // default locale, while the time line above goes through DateUtils.
                val createTime = (v.create_time * 1000L)
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val v2 = dateFormat.format(Date(createTime))
                tvTime.text = v2
                // Status 1 gets a green label; every other status, unknown ones included, shares
                // the second label in a dark colour.
                val v1 = if (v.status == 1) {
                    tvState.setTextColor(Color.parseColor("#95FAC8"))
                    "派单中"
                } else {
                    tvState.setTextColor(Color.parseColor("#212121"))
                    "已完结"
                }
                tvState.text = v1
                tvRoom.text = v.room_name
            }
        }

    }
}
