/*
 * Unfollows the user in a VoiceRoomPersonalDialog's seat by posting that user's id as
 * attention_id. Only on code 200 does it toast success and call removeUser with the dialog's
 * userNum. UnfollowCoroutine only runs this as a coroutine-scope job.
 */
package room.dialog

import toast.ToastHelper
import com.star.cosmo.common.ktx.executeRequest

import org.json.JSONObject

/** 取消关注当前座位上的用户 */
suspend fun VoiceRoomPersonalDialog.unfollow() {
    val api = apiClient
    val response = if (api == null) {
        null
    } else {
        // The !! throws when the seat has no user, and toInt throws when the id is not numeric.
        val userId = seat.userId!!
        val params = JSONObject().apply { put("attention_id", userId.toInt()) }
        executeRequest { api.unfollowRequest(params) }
    }
    // A null response, as when apiClient is null, also counts as failure: nothing is removed and
    // the toast gets a null message.
    if (response?.code != 200) {
        ToastHelper.show(response?.msg)
        return
    }
    ToastHelper.show("取消关注成功")
    removeUser(userNum)
}

/** Unfollows the user of the seat, as a job for a coroutine scope. */
class UnfollowCoroutine(
    private val dialog: VoiceRoomPersonalDialog
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        dialog.unfollow()
    }
}
