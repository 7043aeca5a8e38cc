/*
 * Reads the API client and the seat's user id from the card dialog and posts the follow request.
 * On code 200 it passes the dialog's userNum back to addUser. A missing client or user id ends the
 * block before any request or toast.
 */
package room.dialog

import com.star.cosmo.common.ktx.executeRequest
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import toast.ToastHelper

/** Follows the user of the card's seat, as a job for a coroutine scope (the card's follow button). */
class FollowCoroutine(
    private val dialog: VoiceRoomPersonalDialog,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = dialog.apiClient ?: return
        val userId = dialog.seat.userId ?: return
        val params = JSONObject().apply { put("attention_id", userId.toInt()) }
        val response = executeRequest { api.followRequest(params) }
        if (response?.code != 200) {
            ToastHelper.show(response?.msg)
            return
        }
        ToastHelper.show("关注成功")
        dialog.addUser(dialog.userNum)
    }
}
