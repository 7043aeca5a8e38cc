/*
 * Performs the order dialogs' three network calls (list, finish, publish) as coroutine blocks
 * started directly on a supplied continuation. Each builds a JSON body and sends it through the
 * dialog helper's roomApi inside executeRequest. Code 200 counts as success; any other code, or a
 * null response, shows the server's message as a toast. LoadOrdersLambda also drives the list
 * adapter and its load-more state, while the finish and publish calls report success through a
 * callback.
 */
package app.room.order

import com.star.cosmo.common.ktx.executeRequest
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import room.api.dispatchOrder
import room.api.getOrderList
import room.api.setOrderStatus
import room.dialog.ApiClient
import toast.ToastHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The order list's load, run as its coroutine block: page [OrderListDialog.page] of the room's
 * orders (v1/room/getOrderList); the first page replaces the rows, a later one adds to them, and
 * the list's end stops asking for more.
 */
class LoadOrdersLambda(
    private val dialog: OrderListDialog,
    private val roomId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { load() }
        return block.startCoroutineUninterceptedOrReturn(completion)
    }

    private suspend fun load() {
        // The page is read once here, so a page number changed while the request runs does not
        // change which branch below is taken.
        val page = dialog.page
        // Each page holds 20 orders.
        val params = JSONObject().put("room_id", roomId).put("page", page).put("page_size", 20)
        // If the helper or its roomApi is missing, the safe calls make the block yield null
        // instead of throwing.
        val response = executeRequest { dialog.helper?.roomApi?.getOrderList(ApiClient.toRequestBody(params)) }
        val loadMore = dialog.adapter.loadMoreModule
        val data = response?.data
        // A 200 that carries no data is treated as a failure, so the load-more state ends as
        // failed.
        if (response?.code == 200 && data != null) {
            // Page 1, for example after a refresh, replaces the rows; pages 2 and up are appended.
            if (page == 1) {
                dialog.adapter.setList(data.list)
            } else {
                dialog.adapter.addData(data.list)
            }
            if (data.is_ended) {
                // Passing false to loadMoreEnd keeps the end view shown instead of hiding it, and
                // no further pages are requested.
                loadMore.loadMoreEnd(false)
            } else {
                loadMore.loadMoreComplete()
            }
        } else {
            // Marks this load as failed in the load-more module, then shows the server's message.
            loadMore.loadMoreFail()
            ToastHelper.show(response?.msg)
        }
    }
}

/**
 * Finishes an order (v1/room/setOrderStatus, status 2) once its confirmation is confirmed; when the
 * server agrees, [callback] closes the confirmation and reloads the list.
 */
class OrderActionLambda(
    private val dialog: OrderListDialog,
    private val orderId: String,
    private val callback: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { finish() }
        return block.startCoroutineUninterceptedOrReturn(completion)
    }

    private suspend fun finish() {
        // Status 2 is the finished state, the same value OrderItemClickListener checks so that a
        // finished order is not offered for finishing again.
        val params = JSONObject().put("order_id", orderId).put("status", 2)
        val response = executeRequest { dialog.helper?.roomApi?.setOrderStatus(ApiClient.toRequestBody(params)) }
        if (response?.code == 200) {
            // Runs only on a 200; what happens next is left to the caller's callback.
            callback()
        } else {
            ToastHelper.show(response?.msg)
        }
    }
}

/**
 * Publishes a new order in the room (v1/room/dispatchOrder: content and price); once published the
 * sheet closes and the order list (its refresh callback) loads again.
 */
class PublishOrderCoroutine(
    private val dialog: NewOrderDialog,
    private val roomId: Int,
    private val content: String,
    private val price: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { publish() }
        return block.startCoroutineUninterceptedOrReturn(completion)
    }

    private suspend fun publish() {
        // price is sent as given, with no range check here.
        val params = JSONObject().put("room_id", roomId).put("content", content).put("price", price)
        val response = executeRequest { dialog.helper?.roomApi?.dispatchOrder(ApiClient.toRequestBody(params)) }
        if (response?.code == 200) {
            // The list refresh runs before the sheet is dismissed, and a null refreshCallback is
            // skipped.
            dialog.refreshCallback?.invoke()
            dialog.dismiss()
        } else {
            ToastHelper.show(response?.msg)
        }
    }
}
