/*
 * This suspend function object reloads, through the view model, the room whose id was fixed at
 * construction; it runs only when invoked inside a coroutine.
 */
package app.room.callbacks

import com.star.cosmo.room.ui.roombase.RoomBaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reloads the room's info from the backend (v1/room/getRoomInfo), as a job of the room's view model. */
open class RefreshRoomInfoJob(
    private val viewModel: RoomBaseViewModel,
    private val roomId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadRoomInfo(roomId)
    }
}
