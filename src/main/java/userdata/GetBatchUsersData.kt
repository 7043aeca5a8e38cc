/*
 * Merges per-user data from a network fetch into IM user records for the given ids, caches each
 * record and appends it to trtcUserList, then publishes the list on the main thread.
 */
package userdata

import android.util.Log
import com.star.cosmo.common.ktx.toJson
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.getBatchUsersData(
    userCardSource: UserCardSource,
    userIds: List<String>,
    trtcUserList: MutableList<TRTCVoiceRoomDef.UserInfo>,
    callback: ((List<TRTCVoiceRoomDef.UserInfo>) -> Unit)?
) {
    // Awaiting each async immediately makes the two fetches run one after the other.
    val networkData = async { userCardSource.fetchNetworkUsers(userIds) }.await()
    val imData = async { userCardSource.fetchImUsers(userIds) }.await()

    Log.d("UserDataManager", "network data ${networkData?.toJson()} , im data ${imData.toJson()}")

    imData.forEach { user ->
        val networkUser = networkData?.get(user.userId)
        if (networkUser != null) {
            userCardSource.updateUserData(networkUser, user)
            Log.d("UserDataManager", "update data from network ${networkUser.toJson()} ${user.toJson()}")
        }

        // A repeated userId overwrites the map entry but is appended to the list again.
        userCardSource.userMap[user.userId] = user
        trtcUserList.add(user)
    }

    // LiveData.value may only be set on the main thread; the LiveData and the callback each get
    // their own copy of the list.
    withContext(Dispatchers.Main) {
        userCardSource.userLiveData.value = imData.toMutableList()
        callback?.invoke(imData.toMutableList())
        Log.d("UserDataManager", "finish get network&im data ${imData.toJson()}")
    }
}
