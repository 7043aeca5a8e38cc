/*
 * Shows paged backpack goods as list rows, marking each item as in use or stopped and showing how
 * long it has left before it expires. onCreateViewHolder centres the buy panel and price once for
 * each new holder, and convert then fills that holder every time a row is bound.
 * formatRemainingTime turns an expiry time in seconds into a days, hours or minutes label, or an
 * empty string once the item has expired, and convert shows the badge only when that string is
 * non-empty.
 */
package app.decoration.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.common.bean.GoodsItem
import com.star.cosmo.common.ktx.loadImage
import ext.setVisible
import java.util.Calendar
import com.chad.library.adapter.base.module.LoadMoreModule
import top.hbsfes.tali.R

class BackpackItemAdapter :
    adapters.BaseItemAdapter<GoodsItem, BaseViewHolder>(R.layout.mine_decoration_backpack_item),
    LoadMoreModule {


    init {
        // Registering these ids lets the adapter's child-click listener tell apart taps on the buy
        // panel, the icon and the whole goods panel.
        addChildClickViewIds(R.id.buyPanel)
        addChildClickViewIds(R.id.goods)
        addChildClickViewIds(R.id.goodsPanel)
    }


    // expiryTimestamp is in seconds
    fun formatRemainingTime(expiryTimestamp: Long): String {
        val nowTimestamp = System.currentTimeMillis()
        // The current time is divided down to seconds before subtracting, so both sides are in
        // seconds; for example, an expiry 5400 s ahead gives 0 days, 1 hour and 30 minutes.
        val remainingTime = expiryTimestamp - nowTimestamp / 1000
        // An item that has already expired yields an empty string, which convert treats as "hide
        // the badge".
        if (remainingTime < 0) return ""
        val remainingDays = remainingTime / (24 * 60 * 60)
        val remainingHours = (remainingTime % (24 * 60 * 60)) / 3600
        val remainingMinutes = (remainingTime % 3600) / 60

        // Under a day, whole hours win over minutes, so 5400 s shows "1 小时", 1800 s shows "30 分钟",
        // and 59 s shows "0 分钟".
        val result = if (remainingDays < 1) {
            if (remainingHours >= 1) {
                "$remainingHours 小时"
            } else "$remainingMinutes 分钟"
        } else {
            // anything expiring after the year 2099 counts as permanent
            val maxDate = Calendar.getInstance().apply {
                set(Calendar.YEAR, 2099)
            }.timeInMillis
            // The year cut-off is checked only when at least one day remains, because the calendar
            // keeps today's month, day and time and only moves the year to 2099.
            if (expiryTimestamp > maxDate / 1000) {
                "永久"
            } else "$remainingDays 天"
        }
        return result
    }


    override fun convert(holder: BaseViewHolder, item: GoodsItem) {
        val goodsIcon: ImageView = holder.getView(R.id.goods)
        val iv_dia: ImageView = holder.getView(R.id.iv_dia)
        val goodsName: TextView = holder.getView(R.id.goodsName)
        val price: TextView = holder.getView(R.id.price)
        val tv_unRead_msg: TextView = holder.getView(R.id.tv_unRead_msg)
        val goodsPanel: ConstraintLayout = holder.getView(R.id.goodsPanel)
        goodsIcon.loadImage(item.goodsIcon)
        goodsName.text = item.goodsName
        // Price, badge and diamond are hidden on every bind because holders are recycled, and only
        // the badge may be shown again below.
        price.setVisible(false)
        tv_unRead_msg.setVisible(false)
        iv_dia.setVisible(false)


        // An active item gets the "use" background on its buy panel, while an inactive one gets
        // the "stop" background and a white rounded panel.
        if (item.isActived) {
            holder.getView<View>(R.id.buyPanel).setBackgroundResource(R.mipmap.mine_decoration_use)
        } else {
            goodsPanel.setBackgroundResource(R.drawable.common_shape_bg_white_corners_16)
            holder.getView<View>(R.id.buyPanel).setBackgroundResource(R.mipmap.mine_decoration_stop)
        }
        // The badge appears only for items that have not yet expired.
        if (formatRemainingTime(item.goodsEndTime).isNotEmpty()) {
            tv_unRead_msg.setVisible(true)
            tv_unRead_msg.text = formatRemainingTime(item.goodsEndTime)
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // These layout changes run once per created holder rather than on every bind.
        val holder = super.onCreateViewHolder(parent, viewType)
        val price: TextView = holder.getView(R.id.price)
        val panel: LinearLayoutCompat = holder.getView(R.id.buyPanel)
        panel.gravity = Gravity.CENTER
        // The cast needs the price view's parent to be a LinearLayoutCompat, or it throws
        // ClassCastException.
        val layoutParams = price.layoutParams as LinearLayoutCompat.LayoutParams
        layoutParams.marginStart = 0
        layoutParams.gravity = Gravity.CENTER
        price.layoutParams = layoutParams
        return holder
    }


}
