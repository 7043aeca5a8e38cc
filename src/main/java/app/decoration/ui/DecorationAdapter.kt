/*
 * Binds decoration goods into recycler rows and adds load-more support. Each row shows the goods
 * image, a tag icon, the name, the price and a validity label. The buy panel, goods image and
 * goods panel are registered for child clicks, so taps on them reach the host's child click
 * listener.
 */
package app.decoration.ui

import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.common.ktx.loadImage
import com.star.cosmo.mine.bean.DecorationItem
import top.hbsfes.tali.R
import ext.visible

class DecorationAdapter : BaseQuickAdapter<DecorationItem, BaseViewHolder>(R.layout.mine_decoration_recyclerview_item),
    com.chad.library.adapter.base.module.LoadMoreModule {
    init {
        // Validity labels by period type; the map itself is not kept
        mapOf(
            1 to "永久",
            2 to "15天",
            3 to "30天",
            4 to "90天",
            10 to "1天"
        )
        // Only views registered here fire the adapter's child click callback; a view left out of
        // this list gets no child clicks.
        addChildClickViewIds(R.id.buyPanel, R.id.goods, R.id.goodsPanel)
    }

    override fun convert(holder: BaseViewHolder, item: DecorationItem) {
        with(holder) {
            val goods = getView<ImageView>(R.id.goods)
            val tag = getView<ImageView>(R.id.iv_tag)
            val goodsName = getView<TextView>(R.id.goodsName)
            val price = getView<TextView>(R.id.price)
            val day = getView<TextView>(R.id.tv_unRead_msg)
            // Visibility is set again on every bind so a recycled holder cannot keep an earlier
            // hidden state.
            day.visible(true)
            val days = item.days
            // Only -1 reads as permanent. Any other value is printed with the day suffix, so 30
            // gives 30天 and 0 gives 0天.
            day.text = when (days) {
                -1 -> "永久"
                else -> "${days}天"
            }
            goods.loadImage(item.goodsImage)
            tag.load(item.goodsIcon)
            goodsName.text = item.goodsName
            // The price is shown as its plain toString form, with no formatting applied.
            price.text = item.price.toString()
        }
    }

}
