/*
 * Loads one page of backgrounds for a category into roomBg, replacing the current value rather
 * than appending to it. Errors are logged, and non-200 responses change nothing.
 */
package app.room.create

import android.util.Log
import com.star.cosmo.room.ui.create.CreateRoomViewModel
import kotlinx.coroutines.flow.catch

suspend fun CreateRoomViewModel.roomBgSelectCoroutine(category_id: Int, page_num: Int) =
    repository
        .request(RoomBgSelectRequest(category_id, page_num, repository))
        .catch {
            Log.e("CreateRoomViewModel", it.toString())
        }
        .collect { s ->
            if (s.code == 200) {
                roomBg.value = s.data
            }
        }
