/*
 * Acts as the suspend block of a coroutine launch. invoke starts purchase on the launch's
 * continuation. purchase reads the dialog's picked relation, posts it with the room and the other
 * user, and then either closes the dialog or shows the server's message. All its state comes from
 * the dialog it holds.
 */
package relation

import com.star.cosmo.common.ktx.executeRequest
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import room.api.setSeatRelation
import room.dialog.ApiClient
import toast.ToastHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The relation purchase dialog's buy, run as its coroutine block: the picked relation with the other
 * user goes to v1/seat/setSeatRelation (room_id, to_user_id, relation_type); on success the dialog
 * closes, otherwise the server's message shows.
 */
class PurchaseRelationCoroutine(
    private val dialog: RelationPurchaseDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { purchase() }
        // Returns COROUTINE_SUSPENDED while the request is in flight, or the result at once if
        // purchase never suspends, as when no relation is picked.
        return block.startCoroutineUninterceptedOrReturn(completion)
    }

    private suspend fun purchase() {
        // With no pick it returns at once: no request and no toast.
        val relation = dialog.selectedRelation ?: return
        val params = JSONObject().put("room_id", dialog.roomId).put("to_user_id", dialog.toUserId)
            .put("relation_type", relation)
        // A new client for each purchase. requireContext throws if the dialog is no longer
        // attached.
        val api = ApiClient(dialog.requireContext())
        val response = executeRequest { api.roomApi?.setSeatRelation(ApiClient.toRequestBody(params)) }
        // Only code 200 counts as success. Any other code, for example 500, keeps the dialog open
        // and toasts msg. A null response also takes the else branch.
        if (response?.code == 200) {
            ToastHelper.show("购买成功")
            dialog.dismiss()
        } else {
            ToastHelper.show(response?.msg)
        }
    }
}
