/*
 * Turns a payment result map into user feedback: it scans the keys for resultStatus, then shows a
 * success toast and calls onPaySuccess on the activity only for status 9000, and a failure toast
 * for anything else.
 */
package app.wallet

import android.text.TextUtils
import com.star.cosmo.wallet.ui.WalletActivity
import toast.ToastHelper

class PayResultRunnable(private val params: Map<*, *>?, private val activity: WalletActivity) : Runnable {

    override fun run() {
        val results = params as Map<String?, String?>
        // Stays null when the map has no resultStatus key, which falls through to the failure
        // branch.
        var resultStatus: String? = null
        for (key in results.keys) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = results[key]
            } else if (TextUtils.equals(key, "result") || TextUtils.equals(key, "memo")) {
                val value = results[key]
            }
        }
        // "9000" is Alipay's status code for a completed payment
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastHelper.show("支付成功")
            activity.onPaySuccess()
        } else {
            ToastHelper.show("支付失败")
        }
    }

}
