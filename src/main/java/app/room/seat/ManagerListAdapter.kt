/*
 * The adapter-wide admin flag, not the user, fixes each row's action label and which listener
 * method a tap calls, so one instance lists either admins or non-admins; the row's user_id is all
 * the listener gets.
 */
package app.room.seat

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.room.bean.OnlineUserBean
import top.hbsfes.tali.R

/**
 * Users of the admin settings: admins ([admin]) offer "取消管理", the others "设为管理"; a tap
 * reports the user id to the [OnActionListener].
 */
class ManagerListAdapter(
    private val admin: Boolean,
    private val listener: OnActionListener
) : BaseQuickAdapter<OnlineUserBean.User, BaseViewHolder>(R.layout.room_item_manager), LoadMoreModule {

    interface OnActionListener {
        fun onPrimaryAction(userId: Int)
        fun onSecondaryAction(userId: Int)
    }

    override fun convert(holder: BaseViewHolder, item: OnlineUserBean.User) {
        holder.getView<ImageView>(R.id.iv_avatar).load(item.avatar)
        holder.setText(R.id.tv_name, item.nickname)
        holder.setText(R.id.tv_action, if (admin) "取消管理" else "设为管理")
        // The listener is set anew on every bind, so a recycled row reports its current user, not
        // the one it showed before.
        holder.getView<android.view.View>(R.id.tv_action).setOnClickListener {
            if (admin) listener.onSecondaryAction(item.user_id) else listener.onPrimaryAction(item.user_id)
        }
    }
}
