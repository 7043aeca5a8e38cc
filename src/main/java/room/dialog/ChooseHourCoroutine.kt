/*
 * A suspend block over a CoroutineScope, built with the dialog and the chosen seat and seconds.
 * The dialog supplies both the API client and the room. The server's code decides whether the
 * dialog closes or stays open showing the server's message.
 */
package room.dialog

import androidx.lifecycle.ViewModelProvider
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import org.json.JSONObject
import room.api.startSeatCountdown
import toast.ToastHelper

/**
 * Starts the countdown of [seconds] on the seat [seat] of the chooser's room
 * (v1/seat/startSeatCountdown), says so, loads the room's seats again (the seat shows its
 * countdown) and closes the chooser.
 */
class ChooseHourCoroutine(
    private val dialog: ChooseTimeDialog,
    private val seat: Int,
    private val seconds: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = dialog.apiClient
        val body = JSONObject().put("room_id", dialog.roomInfo.room_id).put("seat_number", seat).put("second", seconds)
        val response = executeRequest { api?.roomApi?.startSeatCountdown(ApiClient.toRequestBody(body)) }
        // Any other code, or a null response, keeps the chooser open so another time can be
        // picked.
        if (response?.code == 200) {
            ToastHelper.show("倒计时已开始")
            // The view model is taken from the activity rather than the dialog, so the refresh
            // lands on the activity-scoped instance that outlives this dialog.
            ViewModelProvider(dialog.requireActivity())[RoomBaseViewModel::class.java].refresh(dialog.roomInfo.room_id)
            dialog.dismiss()
        } else {
            ToastHelper.show(response?.msg)
        }
    }
}
