/*
 * This suspend function object starts a PK, through the view model, for the room id fixed at
 * construction, and it runs only when invoked inside a coroutine.
 */
package app.room.callbacks

import com.star.cosmo.room.ui.roombase.RoomBaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Starts a PK in the room (v1/room/startPK), as a job of the room's view model. */
class StartPkCoroutine(
    private val viewModel: RoomBaseViewModel,
    private val roomId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.startPk(roomId)
    }
}
