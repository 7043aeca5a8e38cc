/*
 * Binds BoxItemBean.Item rows in the decoration list, showing icon, name, count badge and price,
 * and adds the load-more module so the list can page. onCreateViewHolder fixes the layout once per
 * new holder by centring the buy panel and the price text. convert then sets every piece of
 * per-row state on each bind. Because holders are reused, each visible property is written in both
 * branches, so no row shows values left from an earlier item.
 */
package app.decoration.ui

import com.chad.library.adapter.base.module.LoadMoreModule as ItemModule
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.common.ktx.loadImage
import com.star.cosmo.mine.bean.BoxItemBean
import adapters.BaseItemAdapter
import top.hbsfes.tali.R
import ext.setVisible

class DecorationItemAdapter :BaseItemAdapter<BoxItemBean.Item, BaseViewHolder>(R.layout.mine_decoration_recyclerview_item),
    ItemModule {
    override fun convert(holder: BaseViewHolder, item: BoxItemBean.Item) {
        val ivIcon = holder.getView<ImageView>(R.id.goods) // 内容图标
        val ivBgTag = holder.getView<ImageView>(R.id.iv_tag)  // 标签
        val tvGoodsName = holder.getView<TextView>(R.id.goodsName) // 商品名称
        // The price view is fetched with getViewOrNull and then used only through safe calls, so
        // layouts without it bind without error.
        val buyPanel = holder.getViewOrNull<TextView>(R.id.price) // 底部价格文本
        val tvUnreadMsg = holder.getView<TextView>(R.id.tv_unRead_msg) // 数量角标

        // The tag image is hidden on every bind, whatever the item.
        ivBgTag.setVisible(false)
        // 1. 加载图片
        ivIcon.loadImage(item.item_img)

        // 2. 设置文字
        tvGoodsName.text = item.item_name

        val buyPanel2 = holder.getView<View>(R.id.buyPanel) // 底部背景
        buyPanel2.setBackgroundResource(R.drawable.common_shape_unactive_btn_bg)

        // Drawables are cleared and the colour is fixed on every bind, so the price never carries
        // icons or a different colour from another row.
        buyPanel?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        buyPanel?.setTextColor(Color.parseColor("#212121"))
        // The count badge and the price appear only for a positive item_num; at zero or below the
        // badge is gone and the price text is cleared.
        if (item.item_num > 0){
            tvUnreadMsg.visibility = View.VISIBLE

            tvUnreadMsg.text = item.item_num.toString()
            buyPanel?.text = item.item_price.toString()

        }else {
            // Clearing the price text here, not only hiding the badge, keeps a reused holder from
            // showing the previous item's price.
            tvUnreadMsg.visibility = View.GONE
            buyPanel?.text = ""

        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        
        val buyPanel = holder.getViewOrNull<LinearLayoutCompat>(R.id.buyPanel)
        
        // 代码里强制居中
        buyPanel?.gravity = android.view.Gravity.CENTER

        // 清除价格文本的起始边距并居中
        val priceTv = holder.getViewOrNull<TextView>(R.id.price)
        if (priceTv != null) {
            // The cast requires the price view's parent to be a LinearLayoutCompat, otherwise
            // creating the holder throws.
            val params =
                priceTv.layoutParams as LinearLayoutCompat.LayoutParams // 使用 androidx 的 LayoutParams
            params.marginStart = 0

            params.gravity = android.view.Gravity.CENTER
            // Assigning the params back applies the changed margin and gravity to the view.
            priceTv.layoutParams = params
        }
        return holder
    }
}
