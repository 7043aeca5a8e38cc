package app.room.callbacks

import com.star.cosmo.room.ui.roombase.RoomBaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the room's info and seats again (after a seat change), for the room the view model shows. */
class RoomRefreshCoroutine(
    private val viewModel: RoomBaseViewModel,
    @Suppress("UNUSED_PARAMETER") code: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val roomId = viewModel.roomInfo.value?.room_id ?: return
        viewModel.loadRoomInfo(roomId)
    }
}
