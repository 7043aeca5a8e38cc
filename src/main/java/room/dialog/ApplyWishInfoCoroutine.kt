/*
 * On a 200 answer, stores the linked activity in dialog.amount. A null response falls through to
 * the message branch with a null message, and a 200 with no data leaves amount unchanged.
 */
package room.dialog

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.ActivityIndex
import toast.ToastHelper

/** Applies the wish activity (WishDialog.loadWishInfo, on Main): the linked activity sent with each box opened. */
class ApplyWishInfoCoroutine(
    private val response: BaseResponse<ActivityIndex>?,
    private val dialog: WishDialog
) {
    fun run() {
        if (response?.code == 200) {
            val data = response.data ?: return
            dialog.amount = data.link_activity
        } else {
            ToastHelper.show(response?.msg)
        }
    }
}
