/*
 * Loads intimacy data for the given user ids and stores it in userIntimacyList only on a 200
 * reply. Failures are printed and logged, and other codes are dropped silently.
 */
package app.room.callbacks

import com.blankj.utilcode.util.LogUtils
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel
import kotlinx.coroutines.flow.catch

suspend fun RoomBaseViewModel.batchGetUserIntimacyList(userIds: List<Int>) {
    repository.batchGetUserIntimacyList(userIds).catch {
        it.printStackTrace()
        LogUtils.e("com.star.cosmo.room.ui.roombase.RoomBaseViewModel", it.message.toString())
    }.collect {
        if(it.code == 200) {
            userIntimacyList.value = it.data
        }
    }
}
