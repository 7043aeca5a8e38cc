/*
 * Starts a recharge when an item is picked in FirstChargeDialog, using labels built from
 * item.recharge_amount and the item's first_recharge_id. For an amount of 6, the labels are "6礼包"
 * and "6元".
 */
package app.main

import com.star.cosmo.common.bean.FirstCharge
import com.star.cosmo.wallet.arouter.FirstChargeWalletServiceImpl
import mf.FirstChargeDialog
import router.ArouterRouter

class FirstChargeListener(private val dialog: FirstChargeDialog) : FirstChargeDialog.FirstChargeSelectListener {
    override fun onItemSelected(item: FirstCharge.FirstChargeItem) {
        val walletService =
            ArouterRouter.getInstance().build("/module_wallet/FirstChargeWalletServiceImpl").navigation() as FirstChargeWalletServiceImpl

        FirstChargeWalletServiceImpl.startRecharge(
            "${item.recharge_amount}礼包",
            "${item.recharge_amount}元",
            item.first_recharge_id,
            {
                // The dismissal is passed as a callback, so the dialog stays open until
                // startRecharge invokes it.
                dialog.dismiss()
            }
        )
    }


}
