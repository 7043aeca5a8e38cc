/*
 * A suspend block with two constructors. The short one, used by the seat card, fixes the callback
 * to SeatActionDialog.Callback and manager to true, so only the long one can take the refusal
 * branch.
 */
package room.dialog

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Takes the user of the sheet's seat off it ("抱TA下麦"), when the user may act on others' seats
 * (the host or an admin); otherwise the callback gets the refusal.
 */
class SeatActionCoroutine(
    private val dialog: SeatActionDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val callback: SeatActionDialog.Callback,
    private val manager: Boolean
) : suspend (CoroutineScope) -> Unit {
    /** "抱TA下麦" of the seat card (ViewClickListener): the sheet is shown to the room's host and admins only. */
    constructor(dialog: SeatActionDialog, completion: Continuation<*>?) :
        this(dialog, completion, SeatActionDialog.Callback(dialog), true)

    override suspend fun invoke(scope: CoroutineScope) {
        if (manager) {
            TRTCVoiceRoom.sharedInstance(dialog.requireContext()).kickSeat(dialog.seatId, callback)
        } else {
            // -1 and the message go through the same callback as a failed kick, so the user gets a
            // toast and the sheet closes.
            callback.onCallback(-1, "没有权限")
        }
    }
}
