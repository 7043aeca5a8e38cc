/*
 * Binds seats to AvatarPaipaiView cells for the Paipai room, using an AsyncListDiffer with
 * PaipaiSeatDiffCallback to decide which rows change when submitList receives a new list. Position
 * 0 is the guest seat: it gets a guest icon beside its name and its own empty-seat image, while
 * other empty seats are handed to clearSeat. Occupied seats get avatar, name, mute and talk state,
 * a countdown and decoration loads. Avatar loading and the countdown are passed to the view's own
 * setAvatar and startCountDown rather than handled in the adapter.
 */
package app.room.seat

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.gift.GiftService
import app.room.listener.CharmClickListener
import utils.SeatUtils
import coil.load
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.star.cosmo.common.ktx.convertMap
import com.star.cosmo.common.ktx.toJson
import com.star.cosmo.room.bean.SeatBean
import com.star.cosmo.room.view.WaveView
import com.star.cosmo.room.view.avatar.AvatarPaipaiView
import top.hbsfes.tali.R

/**
 * Paipai 房间 - 麦位适配器
 */
class PaipaiSeatAdapter : RecyclerView.Adapter<PaipaiSeatAdapter.PaipaiSeatViewHolder>() {

    /**
     * Taken once at construction; the cast throws if the top activity at that moment is not a
     * FragmentActivity.
     */
    private val activity = ActivityUtils.getTopActivity() as FragmentActivity
    var recyclerView: RecyclerView? = null // 父布局
    private val differ = AsyncListDiffer(this, PaipaiSeatDiffCallback())
    @JvmField var onSeatClick: ((SeatBean, Int) -> Unit)? = null

    /** Shows these seats (diffed against the ones shown). */
    fun submitList(list: List<SeatBean>) = differ.submitList(list)

    /**
     * Reflects the differ's committed list, which changes only after a submitted list's diff is
     * applied.
     */
    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: PaipaiSeatViewHolder, position: Int) {
        val seatBean = differ.currentList[position]
        LogUtils.d("onBindViewHolder", position, seatBean.toJson())
        // Listeners are rebuilt on every bind with the current position and seat, so a recycled
        // view never keeps an earlier seat's handlers.
        holder.itemView.setOnClickListener(SeatClickListener(position, seatBean, this))
        holder.avatar.tvCharm.setOnClickListener(
            CharmClickListener(seatBean, 1, this)
        )
        // Charm visibility and value are set before the empty check, so they apply to empty and
        // occupied seats alike.
        holder.avatar.setCharmVisible(seatBean.isOffScore)
        holder.avatar.setCharm(seatBean.seatScore)
        // Drawables are cleared first because views are recycled, so a holder that last showed
        // position 0 would otherwise keep the guest icon at another position.
        holder.avatar.tvSeatName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        if (position == 0) { // 嘉宾位
            holder.avatar.tvSeatName.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.room_paipai_guest_icon,
                0, 0, 0
            )
        }
        if (SeatUtils.isEmptySeat(seatBean.userId)) { // 空麦状态
            holder.avatar.setTalk(false)
            holder.avatar.setMuteStatus(0)
            if (position == 0) { // 嘉宾位
                holder.avatar.avatarView.load(R.mipmap.room_seat_pink_default)
                holder.avatar.tvSeatName.text = holder.avatar.resources.getString(R.string.room_seat_empty)
            } else {
                // Only non-guest empty seats reach clearSeat; the guest seat instead gets the pink
                // default image and the empty-seat text.
                holder.avatar.clearSeat()
            }
        } else {
            // 加载头像
            seatBean.userAvatar?.let { holder.avatar.setAvatar(it) }
            holder.avatar.tvSeatName.text = seatBean.userName
            holder.avatar.tvSeatName.setTextColor(Color.WHITE)
            // 设置麦位状态
            if (seatBean.isSeatMute) { // 房间锁麦
                // A locked seat shows 2 regardless of the user; an open seat shows 1 when the user
                // has muted and 0 otherwise.
                holder.avatar.setMuteStatus(2)
            } else {
                holder.avatar.setMuteStatus(1)
                if (!seatBean.isUserMute) { // 用户未闭麦
                    holder.avatar.setMuteStatus(0)
                }
            }
            holder.avatar.setTalk(seatBean.isTalk)
            // 处理麦位时间
            val endTime = seatBean.endTime
            // A countdown starts only for an end time still in the future; an end time at or
            // before now starts nothing in this method.
            if (endTime > System.currentTimeMillis()) {
                holder.avatar.startCountDown(endTime)
            }
            // 处理麦位上的装饰
            val customInfo = seatBean.customInfo
            if (customInfo != null) {
                // The UserMall map, possibly null, goes to both the gift and the mall load, each
                // with a callback that holds this holder.
                val mallMap = customInfo.convertMap("UserMall")
                LogUtils.d(mallMap?.toJson())
                GiftService.instance.loadGifts(mallMap, PaipaiSeatGiftCallback(holder))
                GiftService.instance.loadMall(mallMap, PaipaiSeatMallCallback(holder))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaipaiSeatViewHolder {
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.room_item_paipai_seat, parent, false)
        return PaipaiSeatViewHolder(itemView)
    }

    inner class PaipaiSeatViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * The !! makes a layout without img_head fail when the holder is created rather than at
         * the first bind.
         */
        val avatar: AvatarPaipaiView = itemView.findViewById(R.id.img_head)!!
        val waveView: WaveView = avatar.waveView
    }

    class PaipaiSeatDiffCallback : DiffUtil.ItemCallback<SeatBean>() {
        /**
         * Compares the same fields as the live adapter; a mismatch is logged with both seats as
         * JSON before false is returned.
         */
        override fun areContentsTheSame(oldItem: SeatBean, newItem: SeatBean): Boolean {
            val result = (oldItem.index == newItem.index
                    && oldItem.userId == newItem.userId
                    && oldItem.userName == newItem.userName
                    && oldItem.userAvatar == newItem.userAvatar
                    && oldItem.isUsed == newItem.isUsed
                    && oldItem.isClose == newItem.isClose
                    && oldItem.isSeatMute == newItem.isSeatMute
                    && oldItem.isUserMute == newItem.isUserMute
                    && oldItem.isTalk == newItem.isTalk
                    && oldItem.endTime == newItem.endTime
                    && oldItem.seatScore == newItem.seatScore
                    && oldItem.isOffScore == newItem.isOffScore
                    && oldItem.customInfo == newItem.customInfo
                    )
            if (!result) {
                LogUtils.d("areContentsTheSame", oldItem.toJson(), newItem.toJson())
            }
            return result
        }

        /**
         * Matches rows by user id; when the ids differ, both seats are logged as JSON.
         */
        override fun areItemsTheSame(
            oldItem: SeatBean, // 列表中旧位置的数据项
            newItem: SeatBean  // 列表中新增的位置的数据项
        ): Boolean {
            // 依据UID属于都行
            val result = oldItem.userId == newItem.userId
            if (!result) {
                LogUtils.d("areItemsTheSame", oldItem.toJson(), newItem.toJson())
            }
            return result
        }
    }
}
