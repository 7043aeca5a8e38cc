/*
 * Binds online users to rows showing an avatar and a name, and implements LoadMoreModule so the
 * list can load page by page. Each bind puts a new RoomClickListener, built from the row's user
 * and code 0, on the whole row, which replaces the listener left on a recycled view.
 */
package app.room.rank3

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import coil.load
import adapter.BaseItemAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.room.bean.OnlineUserBean
import top.hbsfes.tali.R

/** The online users page's rows (avatar and name, a page at a time); a row opens the user's home page. */
class OnlineUserAdapter(
    val activity: FragmentActivity,
    list: ArrayList<OnlineUserBean.User>,
) : BaseItemAdapter<OnlineUserBean.User, BaseViewHolder>(R.layout.room_item_rank_user, list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: OnlineUserBean.User) {
        // Loads the avatar URL as given, with no thumbnail conversion, and shows the default
        // avatar while loading or on error.
        holder.getView<ImageView>(R.id.iv_avatar).load(item.avatar) {
            placeholder(R.mipmap.common_default_avatar)
            error(R.mipmap.common_default_avatar)
        }
        holder.setText(R.id.tv_name, item.nickname)
        holder.itemView.setOnClickListener(RoomClickListener(item, 0))
    }
}
