/*
 * Renders one seat into the fragment's seat avatar view once the lifecycle is resumed. An empty
 * seat is cleared, while an occupied one gets its avatar, name, talking state, mute state,
 * countdown and a charm click that opens a score dialog. Charm visibility is decided last from the
 * room's model_type.
 */
package app.room.callbacks

import android.graphics.Color
import androidx.lifecycle.withResumed
import com.blankj.utilcode.util.LogUtils
import com.star.cosmo.common.ktx.toJson
import com.star.cosmo.room.bean.SeatBean
import com.star.cosmo.room.ui.roombase.RoomBaseFragment
import databinding.RoomSeatBinding
import room.dialog.UserScoreDialog
import utils.SeatUtils

suspend fun RoomBaseFragment.progressBigHead(seat: SeatBean) {
    // withResumed suspends until the lifecycle is at least RESUMED, so the binding is touched only
    // then.
    withResumed {
        LogUtils.e("mBigHeadMainUser", viewModel.mainSeat.value?.toJson())

        val binding = mBinding!! as RoomSeatBinding
        if(SeatUtils.isEmpty(seat.userId)) {
            binding.avatarView.clear()
            binding.avatarView.setMuteStatus(0)
            binding.avatarView.setCharm(0)
            binding.avatarView.setCharmVisible(seat.isOffScore)
        } else {
            binding.avatarView.setCharmVisible(seat.isOffScore)
            binding.avatarView.setCharm(seat.seatScore)
            seat.userAvatar?.let {
                binding.avatarView.avatarFrameView.setAvatarUrl(it)
            }

            binding.avatarView.tvSeatName.text = seat.userName
            binding.avatarView.tvSeatName.setTextColor(Color.WHITE)

            binding.avatarView.setTalking(seat.isTalk)

            // Set to 1 first and reset to 0 only when the user is not muted, so a muted user keeps
            // 1.
            binding.avatarView.setMuteStatus(1)

            if(!seat.isUserMute) { //未被禁言
                binding.avatarView.setMuteStatus(0)
            }

            // A past or zero endTime starts no countdown.
            if(seat.endTime > System.currentTimeMillis()) {
                binding.avatarView.startCountDown(seat.endTime)
            }
            updateSeat(seat)
            // 点击魅力值
            binding.avatarView.tvCharm.setOnClickListener {
                // model_type is read at click time, and when it is 2 the click does nothing.
                val bossRoomOrBigHead = viewModel.roomInfo.value?.model_type == 2
                if (!bossRoomOrBigHead) {
                            val seatUserId = seat.userId ?: return@setOnClickListener

                            val scoreData = seat.userName!!.let { it1 ->
                                seatUserId.toInt()
                                    .let { it2 ->
                                        UserScoreDialog(
                                            it1,
                                            it2
                                        )
                                    }
                            }
                            scoreData.show(
                                activity?.supportFragmentManager!!, scoreData.tag
                            )

                }
            }
        }

        // Runs after both branches, so with model_type 2 the charm shows even on an empty seat or
        // when isOffScore is false.
        if (viewModel.roomInfo.value?.model_type == 2) {
            binding.avatarView.setCharmVisible(true)
        } else {
            binding.avatarView.setCharmVisible(seat.isOffScore)
        }

    }
}
