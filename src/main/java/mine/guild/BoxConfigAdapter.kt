/*
 * Fills one row per box config: the picture loads from the item's background, and the name and
 * price go to their text views.
 */
package mine.guild

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.common.ktx.loadImage
import com.star.cosmo.mine.bean.ConfigsByCategoryBean
import top.hbsfes.tali.R

/** The boxes on sale above the gift bag: picture, name and the diamond price of one box. */
class BoxConfigAdapter : BaseQuickAdapter<ConfigsByCategoryBean.BoxConfig, BaseViewHolder>(R.layout.mine_item_box_config) {
    override fun convert(holder: BaseViewHolder, item: ConfigsByCategoryBean.BoxConfig) {
        holder.getView<ImageView>(R.id.iv_img).loadImage(item.background)
        holder.setText(R.id.tv_name, item.name)
        // The price goes through toString because an Int passed to setText would be read as a
        // string resource id.
        holder.setText(R.id.tv_price, item.price.toString())
    }
}
