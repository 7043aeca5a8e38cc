/*
 * Clears a seat's score with clearSeatCount, in two ways. The SeatManagerDialog extension works
 * out the seat's user from RoomConfig. ClearSeatScoreCoroutine takes room, seat and user from a
 * SeatActionDialog. Both pass 200 or the answer's code to onScoreClear, and they toast only when
 * showToast is set.
 */
package room.dialog

import app.gift.RoomConfig
import toast.ToastHelper

/**
 * 清除座位计分
 */
suspend fun SeatManagerDialog.cleanScore(onScoreClear: ((Int) -> Unit)?, showToast: Boolean) {
    // Position 0 is the host seat; any other position n reads seatList[n - 1], so position 3 uses
    // seatList[2].
    val userId = if (position == 0) {
        RoomConfig.getInstance().hostSeat.userId
    } else {
        RoomConfig.getInstance().seatList[position - 1].userId
    }
    // A null or non-numeric user id becomes 0, and the function returns without a request or a
    // callback.
    val intUserId = userId?.toIntOrNull() ?: 0
    if (intUserId == 0) return

    val response = apiClient?.clearSeatCount(roomInfo.room_id, position, intUserId)
    if (response?.code == 200) {
        onScoreClear?.invoke(200)
        if (showToast) ToastHelper.show("麦位计数清除成功")
    } else {
        onScoreClear?.invoke(response?.code ?: 999)
        if (showToast) ToastHelper.show("麦位计数清除失败 " + response?.msg)
    }
}

/**
 * Clears the score of the seat of a seat card (SeatActionDialog) for the room's host or an admin;
 * [onScoreClear] hears the answer's code (999 when there was none).
 */
class ClearSeatScoreCoroutine(
    private val dialog: SeatActionDialog,
    private val onScoreClear: ((Int) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val showToast: Boolean
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Builds a new ApiClient on each run; requireContext throws if the dialog is no longer
        // attached.
        val response = ApiClient(dialog.requireContext()).clearSeatCount(dialog.roomId, dialog.seatId, dialog.userId)
        if (response?.code == 200) {
            onScoreClear?.invoke(200)
            if (showToast) ToastHelper.show("麦位计数清除成功")
        } else {
            onScoreClear?.invoke(response?.code ?: 999)
            if (showToast) ToastHelper.show("麦位计数清除失败 " + response?.msg)
        }
    }
}
