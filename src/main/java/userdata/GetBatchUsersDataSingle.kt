/*
 * Fetches network and IM data for the requested users and lets matching network entries update the
 * IM records. Each record goes into userMap and trtcUserList, and the list goes to LiveData and
 * the callback on the main thread.
 */
package userdata

import android.util.Log
import com.star.cosmo.common.ktx.toJson
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.getBatchUsersDataSingle(
    userCardSource: UserCardSource,
    userIds: List<String>,
    trtcUserList: MutableList<TRTCVoiceRoomDef.UserInfo>,
    callback: ((List<TRTCVoiceRoomDef.UserInfo>) -> Unit)?
) {
    // Each async is awaited at once, so the IM fetch starts only after the network fetch returns.
    val networkData = async { userCardSource.fetchNetworkUsers(userIds) }.await()
    val imData = async { userCardSource.fetchImUsers(userIds) }.await()

    Log.d("UserDataManager", "network data ${networkData?.toJson()} , im data ${imData.toJson()}")

    imData.forEach { user ->
        val networkUser = networkData?.get(user.userId)
        if (networkUser != null) {
            userCardSource.updateUserData(networkUser, user)
            Log.d("UserDataManager", "update data from network ${networkUser.toJson()} ${user.toJson()}")
        }

        userCardSource.userMap[user.userId] = user
        trtcUserList.add(user)
    }

    // Setting LiveData.value requires the main thread.
    withContext(Dispatchers.Main) {
        userCardSource.userLiveData.value = imData.toMutableList()
        callback?.invoke(imData.toMutableList())
        Log.d("UserDataManager", "finish get network&im data ${imData.toJson()}")
    }
}
