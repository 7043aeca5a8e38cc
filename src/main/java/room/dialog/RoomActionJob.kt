/*
 * A suspend block: whatever the answer, it toasts and dismisses, so the sheet closes on failure
 * too.
 */
package room.dialog

import app.gift.RoomConfig
import kotlinx.coroutines.CoroutineScope
import toast.ToastHelper
import kotlin.coroutines.Continuation

/**
 * The own-seat sheet's "清除计数": clears the score of the user's seat (seat number = the sheet's
 * grid position + 1), shows whether it worked and closes the sheet.
 */
class RoomActionJob(
    private val sheet: RoomActionSheet,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // position is 0-based in the grid and seats are 1-based, so grid position 2 clears seat 3.
        val response = sheet.helper.clearSeatCount(sheet.roomInfo.room_id, sheet.position + 1, RoomConfig.getUserId())
        // A null response counts as failure.
        ToastHelper.show(if (response != null && response.code == 200) "麦位计数清除成功" else "麦位计数清除失败")
        sheet.dismiss()
    }
}
