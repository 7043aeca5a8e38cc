/*
 * This suspend function object reloads the room info, taking the room id from the view model first
 * and from the constructor's code second.
 */
package app.room.callbacks

import com.star.cosmo.room.ui.roombase.RoomBaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the room's info and seats again (after entering or a seat change): the room the view model
 * shows, or, before one is shown, the room of this id (RoomConnectCallback on entering).
 */
class RoomRefreshCoroutine(
    private val viewModel: RoomBaseViewModel,
    private val code: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The fallback order is the shown room's id, then code if it is positive; for example,
        // with no room yet and code 0 or -1, it returns without loading.
        val roomId = viewModel.roomInfo.value?.room_id ?: code.takeIf { it > 0 } ?: return
        viewModel.loadRoomInfo(roomId)
    }
}
