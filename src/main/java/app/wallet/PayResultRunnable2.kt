/*
 * Reads a payment result map and reports it to the user. The map's resultStatus, result and memo
 * entries are picked out. Only resultStatus decides between the success and failure paths.
 */
package app.wallet

import android.text.TextUtils
import com.star.cosmo.wallet.ui.WalletActivityV2
import toast.ToastHelper

class PayResultRunnable2(parseAuthResult: Map<*, *>?, activity: WalletActivityV2) : Runnable {
    private val parseAuthResult = parseAuthResult
    private val activity = activity

    override fun run() {
        // The map must be non-null, because casting null to this non-null Map type throws.
        val result = parseAuthResult as Map<String?, String?>
        var resultStatus: String? = null
        var resultInfo: String? = null
        var memo: String? = null
        // TextUtils.equals accepts nulls, so null keys are skipped safely. A missing resultStatus
        // stays null and therefore takes the failure branch.
        for (key in result.keys) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = result[key]
            } else if (TextUtils.equals(key, "result")) {
                resultInfo = result[key]
            } else if (TextUtils.equals(key, "memo")) {
                memo = result[key]
            }
        }

        // code：9000成功
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastHelper.show("支付成功")
            // The balance is reloaded only after a successful payment.
            activity.loadBalance()
        } else {
            ToastHelper.show("支付失败")
        }
    }


}
