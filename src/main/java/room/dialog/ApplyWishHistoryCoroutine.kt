/*
 * On a 200 answer, writes the remaining keys into keyCount. A missing response or any other code
 * passes the server message to ToastHelper, and a 200 with no data changes nothing.
 */
package room.dialog

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.TempData
import toast.ToastHelper

/** Applies the user's wish state (WishDialog.loadWishHistory, on Main): the keys (lucky coins) left. */
class ApplyWishHistoryCoroutine(
    private val response: BaseResponse<TempData>?,
    private val dialog: WishDialog
) {
    fun run() {
        if (response?.code == 200) {
            val data = response.data ?: return
            dialog.binding.keyCount.text = data.cloud_coin.toString()
        } else {
            ToastHelper.show(response?.msg)
        }
    }
}
