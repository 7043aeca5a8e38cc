/*
 * Bottom sheet for choosing how long a user is kicked out of the room. Each option calls
 * handleButtonClick with a number of minutes, and that launches the private kickout on the
 * fragment's lifecycleScope. kickout posts room, user, minutes and reason, and dismisses the
 * sheet. On code 200 it tells the listener, frees the user's seat on the shared voice room and
 * toasts success. Otherwise it toasts the server's message.
 */
package room.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.room.bean.RoomInfoBean
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom

import org.json.JSONObject

import app.base.BaseApplication
import app.gift.RoomConfig
import toast.ToastHelper
import room.databinding.RoomDialogKickoutTimeBinding

import kotlinx.coroutines.launch

import top.hbsfes.tali.R
import androidx.lifecycle.lifecycleScope

/**
 * toUserId is sent as to_user_id and also picks the seat freed on success; reason is sent as the
 * remark.
 */
class KickoutTimeDialog(
    private val mRoomInfoBean: RoomInfoBean,
    private val toUserId: Int, // 用户ID
    private val reason: String
) : BottomSheetDialogFragment() {

    /**
     * Hears only successful kicks, with the kicked user's id; it may stay null.
     */
    var listener: OnKickedListener? = null
    private lateinit var binding: RoomDialogKickoutTimeBinding
    private var apiClient: ApiClient? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.room_emoji_AppBottomSheet)
        apiClient = ApiClient(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.room_dialog_kickout_time,
                container,
                false
            )
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Minutes per option are 10, 30, 60, 180, 300, 720 and 1440; continuedTime sends 0.
            time10.setOnClickListener { handleButtonClick(10) }
            time30.setOnClickListener { handleButtonClick(30) }
            time60.setOnClickListener { handleButtonClick(60) }
            time3_600.setOnClickListener { handleButtonClick(3 * 60) }
            hour5.setOnClickListener { handleButtonClick(5 * 60) }
            hour12.setOnClickListener { handleButtonClick(12 * 60) }
            hour24.setOnClickListener { handleButtonClick(24 * 60) }
            continuedTime.setOnClickListener { handleButtonClick(0) }
        }
    }

    /**
     * 踢出用户并处理结果
     */
    fun handleButtonClick(minutes: Int) {
        val roomId = mRoomInfoBean.room_id
        // The request runs on lifecycleScope, so it is cancelled if the fragment is destroyed
        // before the answer arrives.
        this.lifecycleScope.launch { kickout(roomId, minutes) }
    }

    /** Kicks the user out for [minutes] (0: open-ended). */
    fun kickout(minutes: Int) = handleButtonClick(minutes)

    /** A fixed option of the chooser: kicks the user out for [minutes]. */
    fun selectKickoutTime(minutes: Int) = handleButtonClick(minutes)

    private suspend fun kickout(
        roomId: Int,
        minutes: Int
    ) {
        // The seat index is read before the request, so the seat freed later is the one the user
        // held when the option was tapped.
        val seatNum = RoomConfig.getInstance().getSeatIndex(toUserId)
        val api = apiClient
        // With no ApiClient the response stays null, which leads to the failure toast with a null
        // message.
        val response = if (api == null) {
            null
        } else {
            val params = JSONObject().apply {
                put("room_id", roomId)
                put("to_user_id", toUserId)
                put("minute", minutes)
                put("remark", reason)
            }
            executeRequest { api.kickRequest(params) }
        }
        // Dismissed before the result is handled, so the outcome is shown only by toast and
        // listener; allowing state loss, as the answer may come after the screen stopped.
        dismissAllowingStateLoss()

        if (response?.code == 200) {
            // 成功提示
            listener?.onKicked(toUserId)
            // Frees seatNum on the shared voice-room instance, taken from the application context
            // because this dialog is already dismissed.
            TRTCVoiceRoom.sharedInstance(BaseApplication.getContext())
                .kickSeat(true, seatNum, RoomBaseRepository())
            ToastHelper.show("踢出成功")
        } else {
            ToastHelper.show(response?.msg)

        }
    }

    // 接口回调
    interface OnKickedListener {
        fun onKicked(userId: Int)
    }

    companion object {
        @JvmField
        val `$stable`: Int = 0
    }


}
