/*
 * Handles a pick in the first-charge dialog by looking up the wallet service through the router by
 * its path and starting a recharge for the item's amount and id. The dialog is dismissed only from
 * the recharge callback.
 */
package app.room.callbacks

import com.star.cosmo.common.bean.FirstCharge
import com.star.cosmo.wallet.arouter.FirstChargeWalletServiceImpl
import router.ArouterRouter
import mf.FirstChargeDialog

class FirstChargeSelectionListener(
    private val dialog: FirstChargeDialog
) : FirstChargeDialog.FirstChargeSelectListener {
    override fun onItemSelected(item: FirstCharge.FirstChargeItem) {
        (ArouterRouter.getInstance().build("/module_wallet/FirstChargeWalletServiceImpl")
            .navigation() as FirstChargeWalletServiceImpl)
            .recharge("${item.recharge_amount}礼包", "${item.recharge_amount}元", item.first_recharge_id) {
                dialog.dismiss()
            }
    }
}
