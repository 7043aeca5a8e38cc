/*
 * Adapts a private suspend load to the raw block shape. invoke starts load on the caller's
 * continuation. load reads the room id from RoomConfig, posts it with the dialog's score value,
 * then fills the dialog's adapter or shows the server message.
 */
package room.dialog

import app.gift.RoomConfig
import com.star.cosmo.common.ktx.executeRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield
import org.json.JSONObject
import room.api.getSeatUserScoreContributeList
import toast.ToastHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The score dialog's load, run as its coroutine block: who gave the seat user's score in this room
 * (v1/seat/getSeatUserScoreContributeList), shown in the dialog's list.
 */
class LoadUserScoreCoroutine(
    private val dialog: UserScoreDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { load() }
        // Returns COROUTINE_SUSPENDED when load suspends, which tells the launching builder to
        // wait for completion.
        return block.startCoroutineUninterceptedOrReturn(completion)
    }

    private suspend fun load() {
        yield() // the dialog starts this before it makes its adapter: an answer back at once would find none
        // With no current room, the load ends without a request and the list stays as it is.
        val roomId = RoomConfig.getInstance().getRoomInfo()?.room_id ?: return
        val api = ApiClient(dialog.requireContext())
        // The dialog's second value is the seat user's id.
        val params = JSONObject().put("room_id", roomId).put("user_id", dialog.score)
        val response = executeRequest { api.roomApi?.getSeatUserScoreContributeList(ApiClient.toRequestBody(params)) }
        if (response?.code == 200) {
            // A null adapter drops the answer; a null data or list gives an empty list.
            dialog.adapter?.setList(response.data?.list.orEmpty())
        } else {
            ToastHelper.show(response?.msg)
        }
    }
}
