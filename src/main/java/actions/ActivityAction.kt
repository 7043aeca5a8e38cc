/*
 * A click listener that acts on an action number; only action 4 does anything, and it starts the
 * wallet's recharge payment.
 */
package actions

import android.view.View
import app.wallet.CreateAlipayOrderCoroutine
import app.wallet.CreateOrderCoroutine
import app.wallet.RechargeCallback
import app.wallet.WeChatPayCallback
import app.wallet.launchWallet
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.wallet.ui.WalletActivityV2

/**
 * Click actions on an activity, chosen by [action]. 4: the wallet's order confirmation: creates the
 * recharge order of the picked option on the server for the chosen payment method (tab 0 Alipay,
 * otherwise WeChat Pay) and hands it to RechargeCallback / WeChatPayCallback, which start the payment.
 */
class ActivityAction(private val activity: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            4 -> {
                // Action 4 needs activity to be a WalletActivityV2; any other object makes this
                // cast throw ClassCastException.
                val wallet = activity as WalletActivityV2
                // With no recharge option picked, the tap is ignored before the loading dialog is
                // shown.
                val charge = wallet.selectedCharge ?: return
                val model = wallet.viewModel
                wallet.getLoadingDialog().toggleVisibility(true)
                // Tab 0 creates the order through CreateAlipayOrderCoroutine; any other tab index
                // uses CreateOrderCoroutine.
                if (wallet.selectedTab == 0) {
                    model.launchWallet(CreateAlipayOrderCoroutine(charge.id, null, model.repository), RechargeCallback(wallet))
                } else {
                    model.launchWallet(CreateOrderCoroutine(charge.id, null, model.repository), WeChatPayCallback(wallet))
                }
            }
        }
    }
}
