package room.dialog

import com.star.cosmo.common.ktx.executeRequest
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import room.api.startSeatCountdown
import toast.ToastHelper
import kotlin.coroutines.Continuation

/**
 * Starts the countdown of seat [seat] (one-based, the chooser's type) for [seconds] seconds
 * (v1/seat/startSeatCountdown), then closes the chooser; a refusal is shown.
 */
class ChooseHourCoroutine(
    private val dialog: ChooseTimeDialog,
    private val seat: Int,
    private val seconds: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = JSONObject().put("room_id", dialog.roomInfo.room_id).put("seat_number", seat).put("second", seconds)
        val response = executeRequest { dialog.apiClient.roomApi?.startSeatCountdown(ApiClient.toRequestBody(params)) }
        if (response != null && response.code == 200) {
            ToastHelper.show("麦位倒计时已开始")
            dialog.dismiss()
        } else {
            ToastHelper.show(response?.msg ?: "麦位倒计时开启失败")
        }
    }
}
