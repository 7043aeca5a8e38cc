/*
 * The list is created in onCreateView and filled later from a coroutine in the fragment's
 * lifecycleScope. The fragment makes one request for the first page of up to 20 listeners and adds
 * one row per user. A tap asks TRTCVoiceRoom to pick that user onto the seat and closes the sheet
 * without waiting for the answer.
 */
package room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.repository.BaseRepository
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom
import kotlinx.coroutines.launch
import org.json.JSONObject
import room.api.getRoomUserList
import toast.ToastHelper

/**
 * Invites a listener of the room onto a free seat (a seat card's invite, rank3.RoomRankClickListener
 * 2): lists the room's listeners (v1/room/getRoomUserList, group 0); a tap puts that user on
 * [seatId] and closes the sheet.
 */
class SeatInviteDialog(val roomId: Int, val seatId: Int) : BottomSheetDialogFragment() {
    private lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a room API the sheet stays empty and no request is made.
        val api = ApiClient(requireContext()).roomApi ?: return
        lifecycleScope.launch {
            val json = JSONObject().put("room_id", roomId).put("user_group", 0).put("page", 1).put("page_size", 20)
            // A thrown request becomes null, so it ends in the same failure toast as a bad code.
            val response = try {
                api.getRoomUserList(BaseRepository.toRequestBody(json))
            } catch (e: Exception) {
                null
            }
            // Null and non-200 responses both stop here; past this check response is non-null.
            if (response?.code != 200) {
                ToastHelper.show(response?.msg ?: "加载失败")
                return@launch
            }
            val users = response.data?.list.orEmpty()
            // An empty list only toasts, and then the loop adds no rows and the sheet stays open
            // and empty.
            if (users.isEmpty()) {
                ToastHelper.show("暂无可邀请的用户")
            }
            for (user in users) {
                val item = TextView(requireContext())
                item.text = user.nickname
                item.setPadding(48, 36, 48, 36)
                item.setOnClickListener { invite(user.user_id) }
                list.addView(item)
            }
        }
    }

    private fun invite(userId: Int) {
        // The answer may arrive after dismiss; it only toasts, so it needs no view.
        TRTCVoiceRoom.sharedInstance(requireContext()).pickSeat(seatId, userId.toString()) { code, msg ->
            ToastHelper.show(if (code == 0) "已邀请上麦" else msg)
        }
        dismiss()
    }
}
