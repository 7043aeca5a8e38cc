/*
 * Handles the answer to the charge-list request for a ChargeDialog: a 200 shows the options, and
 * any other code or a failure sets the retry state.
 */
package wallet

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.wallet.bean.ChargeList
import toast.ToastHelper

/** The charge options' answer for the charge sheet (ChargeDialog): shown, or the server's message. */
class ChargeCallback(private val dialog: ChargeDialog) : LiveRequestCallback<ChargeList>(dialog) {
    override fun onSuccessful(response: BaseResponse<ChargeList>) {
        if (response.code == 200) {
            // A 200 with no data passes an empty list, which showCharges turns into state 2.
            dialog.showCharges(response.data?.list.orEmpty())
        } else {
            ToastHelper.show(response.msg)
            dialog.updateState(2)
        }
    }

    override fun onFailure(throwable: Throwable) {
        // The base class handles the error first; state 2 then lets a tap on the state line load
        // again.
        super.onFailure(throwable)
        dialog.updateState(2)
    }
}
