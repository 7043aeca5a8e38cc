/*
 * Binds a list of SeatBean seats to avatar cells in the live room's RecyclerView. submitList hands
 * each new list to an AsyncListDiffer, which compares it with the shown list through
 * LiveSeatDiffCallback and tells this adapter which rows to rebind. onBindViewHolder draws one
 * seat either as empty or as occupied, setting name, mute state, talk state, a countdown timer and
 * decoration loads on the holder's AvatarLiveView. State kept on each recycled view, such as the
 * last avatar URL and the running timer, is compared or reset on every bind so a reused cell does
 * not show an earlier seat.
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
import app.room.timer.SeatCountDownTimer
import app.gift.GiftService
import ext.setVisible
import utils.SeatUtils
import coil.load
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.star.cosmo.common.ktx.convertMap
import com.star.cosmo.common.ktx.imageThumbnail100dp
import com.star.cosmo.common.ktx.toJson
import com.star.cosmo.room.bean.SeatBean
import com.star.cosmo.room.view.WaveView
import com.star.cosmo.room.view.avatar.AvatarLiveView
import top.hbsfes.tali.R

/**
 * Live 房间 - 麦位适配器
 */
class LiveSeatAdapter : RecyclerView.Adapter<LiveSeatAdapter.LiveSeatViewHolder>() {

    /**
     * Taken once at construction; the cast throws if the top activity at that moment is not a
     * FragmentActivity.
     */
    private val activity = ActivityUtils.getTopActivity() as FragmentActivity
    var recyclerView: RecyclerView? = null // 父布局
    /**
     * The differ owns the shown list, so every read of a seat goes through differ.currentList
     * rather than through a list kept by this adapter.
     */
    private val differ = AsyncListDiffer(this, LiveSeatDiffCallback())
    var onSeatClick: ((SeatBean, Int) -> Unit)? = null

    /** Shows these seats (diffed against the ones shown). */
    fun submitList(list: List<SeatBean>) = differ.submitList(list)

    /**
     * Counts the list the differ last committed, so a newly submitted list is not counted until
     * its diff has been applied.
     */
    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: LiveSeatViewHolder, position: Int) {
        val seatBean = differ.currentList[position]
        LogUtils.d("onBindViewHolder", position, seatBean.toJson())
        // Both listeners capture this bind's position and seat and are replaced on each bind, so a
        // recycled view acts on the seat it now shows.
        holder.itemView.setOnClickListener(LiveSeatClickListener(position, seatBean, this))
        holder.avatar.tvCharm.setOnClickListener(TabConfigProvider(seatBean, this))
        if (SeatUtils.isEmptySeat(seatBean.userId)) { // 空麦状态
            holder.avatar.setTalk(false)
            holder.avatar.setMuteStatus(0)
            // 设置空麦位头像
            holder.avatar.avatarView.load(R.mipmap.room_seat_empty_icon)
            holder.avatar.tvSeatName.text = holder.avatar.resources.getString(R.string.room_seat_empty)
            holder.avatar.ivFrame.setVisible(false) // 隐藏头像框
            holder.avatar.svgaWave.stopAnimation()
            holder.avatar.svgaWave.setVisible(false) // 隐藏波浪
            holder.avatar.countDownTimer?.cancel()
            holder.avatar.tvCountDown.setVisible(false)
            // Clearing the stored URLs makes the next occupied bind see a changed address and load
            // the avatar again instead of skipping it.
            holder.avatar.avatarUrl = ""
            holder.avatar.frameUrl = ""
        } else { // 加载头像，地址未变时不重复加载
            seatBean.userAvatar?.let { avatar ->
                if (holder.avatar.avatarUrl != avatar) {
                    holder.avatar.avatarUrl = avatar
                    holder.avatar.avatarView.load(avatar.imageThumbnail100dp()) {
                        placeholder(R.mipmap.common_default_avatar)
                        error(R.mipmap.common_default_avatar)
                    }
                }
            }
            holder.avatar.tvSeatName.text = seatBean.userName
            holder.avatar.tvSeatName.setTextColor(Color.WHITE)
            // 设置麦位状态
            if (seatBean.isSeatMute) { // 房间锁麦
                // Status 2 is set for a locked seat whatever the user's own state; otherwise 1 is
                // set and then overwritten with 0 when the user has not muted, e.g.
                // isSeatMute=false with isUserMute=true leaves 1.
                holder.avatar.setMuteStatus(2)
            } else {
                holder.avatar.setMuteStatus(1)
                if (!seatBean.isUserMute) { // 用户未闭麦
                    holder.avatar.setMuteStatus(0)
                }
            }
            holder.avatar.setTalk(seatBean.isTalk)
            // 处理麦位时间：取消旧的倒计时后重新开始
            val endTime = seatBean.endTime
            // Only a future end time starts a timer; the remaining time is end minus now, e.g. end
            // 60000 ms after now gives a 60000 ms countdown.
            // The old timer is cancelled first so two timers never update the same recycled
            // view.
            holder.avatar.countDownTimer?.cancel()
            if (endTime > System.currentTimeMillis()) {
                holder.avatar.tvCountDown.setVisible(true)
                val timer = SeatCountDownTimer(endTime - System.currentTimeMillis(), holder.avatar)
                holder.avatar.countDownTimer = timer
                timer.start()
            } else {
                holder.avatar.tvCountDown.setVisible(false)
            }
            // 处理麦位上的装扮
            val customInfo = seatBean.customInfo
            if (customInfo != null) {
                // The UserMall map may be null, as the safe call on the next line shows; it is
                // passed as is to both loads, whose callbacks hold this holder.
                val mallMap = customInfo.convertMap("UserMall")
                LogUtils.d(mallMap?.toJson())
                GiftService.instance.loadGifts(mallMap, LiveSeatGiftCallback(holder))
                GiftService.instance.loadMall(mallMap, Deferred(holder))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveSeatViewHolder {
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.room_item_live_seat, parent, false)
        return LiveSeatViewHolder(itemView)
    }

    inner class LiveSeatViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * The !! makes a layout without img_head fail when the holder is created rather than at
         * the first bind.
         */
        val avatar: AvatarLiveView = itemView.findViewById(R.id.img_head)!!
        val waveView: WaveView = avatar.waveView
    }

    class LiveSeatDiffCallback : DiffUtil.ItemCallback<SeatBean>() {
        /**
         * Any difference in these fields makes the row rebind; a change only in a SeatBean field
         * not listed here does not.
         */
        override fun areContentsTheSame(oldItem: SeatBean, newItem: SeatBean): Boolean = (
                oldItem.index == newItem.index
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

        /**
         * Rows are matched by user id, so the same user at a new position counts as a moved row,
         * whose contents are then compared.
         */
        override fun areItemsTheSame(oldItem: SeatBean, newItem: SeatBean): Boolean {
            // 依据UID属于都行
            return oldItem.userId == newItem.userId
        }
    }
}
