/*
 * Coroutine body for saving the room edit dialog. It is written as a plain function of scope and
 * continuation that starts the suspend save itself.
 */
package app.picker

import app.gift.RoomConfig
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.common.ktx.toggleVisibility
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import room.api.updateRoomSetting
import room.dialog.ApiClient
import toast.ToastHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The room edit dialog's save, run as its coroutine block: the room's name, notice and (when one was
 * uploaded) cover go to v1/room/updateRoomSetting; the loading view closes either way.
 */
class SaveRoomCoroutine(
    private val dialog: RoomEditDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { save() }
        // startCoroutineUninterceptedOrReturn runs save on the caller's thread with the given
        // continuation. It returns either Unit or the COROUTINE_SUSPENDED marker when save
        // suspends.
        return block.startCoroutineUninterceptedOrReturn(completion)
    }

    private suspend fun save() {
        // Returns before any request while the dialog has no views.
        val binding = dialog.binding ?: return
        // Without room info, the room id sent is 0.
        val roomId = RoomConfig.getInstance().getRoomInfo()?.room_id ?: 0
        val params = JSONObject().put("room_id", roomId)
            .put("room_name", binding.etTitle.text.toString())
            .put("notice", binding.etNotice.text.toString())
        // An empty coverUrl leaves cover_path out of the body entirely.
        if (dialog.coverUrl.isNotEmpty()) {
            params.put("cover_path", dialog.coverUrl)
        }
        val api = ApiClient(dialog.requireContext())
        val response = executeRequest { api.roomApi?.updateRoomSetting(ApiClient.toRequestBody(params)) }
        // The loading view is closed after the request returns, whatever the response.
        toggleVisibility(dialog.loadingRef.value, false)
        ToastHelper.show(if (response?.code == 200) "修改成功" else response?.msg)
    }
}
