/*
 * A BRVAH row adapter for couples that loads each avatar with Coil and passes row taps to an
 * optional callback.
 */
package adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.main.bean.CoupleList
import top.hbsfes.tali.R

/** The relation screen's list: each couple's avatar, nickname and relation name. */
class CoupleAdapter(data: ArrayList<CoupleList.Couple>) :
    BaseQuickAdapter<CoupleList.Couple, BaseViewHolder>(R.layout.main_item_couple, data) {

    /** Told which couple was tapped. */
    var listener: ((CoupleList.Couple) -> Unit)? = null

    init {
        // Taps made while listener is null are dropped.
        setOnItemClickListener { _, _, position -> listener?.invoke(getItem(position)) }
    }

    override fun convert(holder: BaseViewHolder, item: CoupleList.Couple) {
        holder.getView<ImageView>(R.id.iv_avatar).load(item.avatar)
        // A null nickname or relation name is shown as an empty string, so a recycled row never
        // keeps the text of its previous couple.
        holder.setText(R.id.tv_nickname, item.nickname ?: "")
        holder.setText(R.id.tv_relation, item.name ?: "")
    }
}
