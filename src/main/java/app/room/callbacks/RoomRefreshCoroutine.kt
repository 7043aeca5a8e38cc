package app.room.callbacks

import com.star.cosmo.room.ui.roombase.RoomBaseViewModel
import kotlin.coroutines.Continuation

/**
 * Reloads the room from the backend after the voice room answered (RoomConnectCallback): the same
 * job as RefreshRoomInfoJob.
 */
class RoomRefreshCoroutine(
    viewModel: RoomBaseViewModel,
    roomId: Int,
    completion: Continuation<*>?
) : RefreshRoomInfoJob(viewModel, roomId, completion)
