/*
 * Fetches a charm ranking from the view model's repository and publishes up to three receivers,
 * plus a room id, through charmTopThree. Flow errors are printed and swallowed, and replies other
 * than 200 are shown as a toast.
 */
package app.room.callbacks

import com.star.cosmo.room.bean.signalling.TopThree
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel
import kotlinx.coroutines.flow.catch
import toast.ToastHelper

suspend fun RoomBaseViewModel.charm(roomType: Int) {
    repository.charm(1, roomType, 2)
        .catch { e ->
            e.printStackTrace()
        }.collect { response ->
            if (response.code == 200) {
                val data = response.data
                if (data != null && data.size > 0) {
                    // Caps the list at three: 5 entries give count 3, while 2 entries stay 2, so
                    // subList never runs past the end.
                    val count = if (data.size > 2) 3 else data.size
                    val userList = data.subList(0, count)
                    val charmUserList = mutableListOf<TopThree.CharmUser>()
                    var roomId = 0
                    userList.forEach {
                        val charmUserBean = it.receiver_user_info
                        val charmUser = TopThree.CharmUser(
                            charmUserBean.avatar,
                            charmUserBean.nickname,
                            charmUserBean.user_id,
                            charmUserBean.user_number
                        )
                        charmUserList.add(charmUser)
                        // Each pass overwrites roomId, so the value kept is the room_id of the
                        // last entry taken.
                        roomId = it.room_id
                    }
                    // When that room id is 0 or below, nothing is published and the previous
                    // charmTopThree value stays.
                    if (roomId > 0) {
                        val top = TopThree(charmUserList, roomId)
                        charmTopThree.value = top
                    }

                }
            } else {
                ToastHelper.show( response.msg)
            }
        }
}
