/*
 * Binds each gift of a load-more list to a gift bag row with its image, name, price and owned
 * count. Taps on the row's giftPanel are reported as child clicks.
 */
package app.decoration.ui

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.common.ktx.loadImage
import com.star.cosmo.mine.bean.GiftListBean
import top.hbsfes.tali.R

/** The gifts of the user's bag (backpack, my gifts tab): picture, name, price and how many are owned. */
class GiftAdapter : BaseQuickAdapter<GiftListBean.Gift, BaseViewHolder>(R.layout.mine_item_gift_bag), LoadMoreModule {
    init {
        // Registers giftPanel so that the host's child-click listener receives taps on it.
        addChildClickViewIds(R.id.giftPanel)
    }

    override fun convert(holder: BaseViewHolder, item: GiftListBean.Gift) {
        holder.getView<ImageView>(R.id.iv_img).loadImage(item.gift_img)
        holder.setText(R.id.tv_name, item.gift_name.ifEmpty { item.name })
        holder.setText(R.id.tv_price, item.gift_price.toString())
        // A gift without a pivot shows x0.
        holder.setText(R.id.tv_num, "x" + (item.pivot?.number ?: 0))
    }
}
