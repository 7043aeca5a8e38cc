/*
 * This suspend function object asks the view model to hold the chosen seat in the room it
 * currently shows.
 */
package app.room.callbacks

import com.star.cosmo.room.ui.roombase.RoomBaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Moves the seated user to another seat of the room by taking that seat (v1/seat/holdSeat). */
class RoomMoveSeatAction(
    private val viewModel: RoomBaseViewModel,
    private val seatIndex: Int,
    @Suppress("UNUSED_PARAMETER") type: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If no room info is loaded yet there is no room id, so it returns without sending a
        // request.
        val roomId = viewModel.roomInfo.value?.room_id ?: return
        viewModel.holdSeat(roomId, seatIndex)
    }
}
