/*
 * Suspend block that fetches the gift list for WishGiftDialog and puts it into the dialog's
 * adapter.
 */
package app.quavimex

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.GiftListBean
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import room.dialog.GiftIndexCoroutine
import toast.ToastHelper
import kotlin.coroutines.Continuation

/**
 * The wish-gift picker's load: the gifts of the gift panel (v1/gift/index) into its list; a
 * failure shows the server's message.
 */
class GiftLoadCoroutine(private val dialog: WishGiftDialog, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no loadingDialog the load ends at once, with no request and no message.
        val client = dialog.loadingDialog ?: return
        @Suppress("UNCHECKED_CAST")
        val result = com.star.cosmo.common.ktx.executeRequest {
            GiftIndexCoroutine(client, JSONObject()).await() as BaseResponse<Any?>?
        }
        if (result?.code == 200) {
            @Suppress("UNCHECKED_CAST")
            val gifts = result.data as? List<GiftListBean.GiftListBeanItem>
            // The adapter is touched only while the dialog is still added, since the request can
            // finish after the dialog is gone.
            if (dialog.isAdded) {
                dialog.adapter.setList(gifts.orEmpty())
            }
        } else {
            ToastHelper.show(result?.msg)
        }
    }
}
