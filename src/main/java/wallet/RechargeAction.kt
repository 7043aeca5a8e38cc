/*
 * Click handler of the wallet's recharge button. Its checks run in order and the first failing one
 * toasts and stops. If both pass, it shows the loading dialog and launches the certification check
 * on the activity's WalletViewModel.
 */
package wallet

import android.view.View
import app.wallet.NeedCertificationCallback
import app.wallet.NeedCertificationWork
import app.wallet.launchWallet
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.wallet.ui.WalletActivityV2
import toast.ToastHelper

/**
 * "立即充值" of the wallet: needs the agreement ticked (WalletActivityV2.isLoading, set by the
 * agreement toggle) and a charge option picked, then asks the server whether the real-name check
 * comes first; NeedCertificationCallback goes on to the real-name dialog or the order confirmation.
 */
class RechargeAction(private val activity: WalletActivityV2) : (View) -> Unit {
    override fun invoke(view: View) {
        // The agreement is checked first, so when it is unticked and no option is picked, only the
        // agreement toast shows.
        if (!activity.isLoading) {
            ToastHelper.show("请先阅读并同意《充值协议》")
            return
        }
        if (activity.selectedCharge == null) {
            ToastHelper.show("请选择充值金额")
            return
        }
        activity.getLoadingDialog().toggleVisibility(true)
        val model = activity.viewModel
        model.launchWallet(NeedCertificationWork(model.repository), NeedCertificationCallback(activity))
    }
}
