/*
 * Writes how a room-list load ended to the debug log: null means it failed, true or false that it
 * finished and whether more remain.
 */
package app.home

import android.util.Log

/**
 * The room list's load callback: the rooms themselves reach the list through HomeViewModel.roomList,
 * so this only notes how the load ended.
 */
object RoomListCallback : (Boolean?) -> Unit {
    override fun invoke(hasMore: Boolean?) {
        Log.d("RoomList", if (hasMore == null) "load failed" else "loaded, more: $hasMore")
    }
}
