/*
 * Loads the backgrounds for one background type into roomBg. Failures are only logged, and a
 * response with a code other than 200 leaves roomBg unchanged.
 */
package app.room.create

import android.util.Log
import com.star.cosmo.room.ui.create.CreateRoomViewModel
import kotlinx.coroutines.flow.catch

suspend fun CreateRoomViewModel.roomBgCoroutine(bg_type: Int) =
    repository
        .request(RoomBgRequestCoroutine(bg_type, repository))
        .catch {
            Log.e("CreateRoomViewModel", it.toString())
        }
        .collect { s ->
            if (s.code == 200) {
                roomBg.value = s.data
            }
        }
