/*
 * Binds contribution items to the fans page's rank rows. The avatar is loaded as a thumbnail, with
 * the default avatar while loading or on error. The value shown is the sender's gift total,
 * formatted by format2KNumber.
 */
package app.room.rank

import android.widget.ImageView
import adapter.BaseItemAdapter
import coil.load
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.common.ktx.avatarGifOrJpgThumbnail
import com.star.cosmo.common.ktx.format2KNumber
import com.star.cosmo.room.bean.ContributionBean
import top.hbsfes.tali.R

/** The fans page's rows: place, avatar, name and the value given, best first. */
class FansRankAdapter : BaseItemAdapter<ContributionBean.ContributionBeanItem, BaseViewHolder>(R.layout.room_item_rank_contribute_list) {

    override fun convert(holder: BaseViewHolder, item: ContributionBean.ContributionBeanItem) {
        // The place is the position plus one, so row 0 shows 1; places follow the list order as
        // given.
        holder.setText(R.id.tv_number, (holder.absoluteAdapterPosition + 1).toString())
        holder.getView<ImageView>(R.id.iv_img).load(avatarGifOrJpgThumbnail(item.sender_user_info.avatar)) {
            placeholder(R.mipmap.common_default_avatar)
            error(R.mipmap.common_default_avatar)
        }
        holder.setText(R.id.tv_name, item.sender_user_info.nickname)
        holder.setText(R.id.tv_time, format2KNumber(item.gift_total_value))
    }
}
