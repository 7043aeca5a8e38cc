/*
 * When a package is picked in the first-charge dialog, this fetches the wallet recharge service
 * through ARouter and starts a recharge for that package, closing the dialog once the service
 * calls back.
 */
package app.room.callbacks

import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.common.bean.FirstCharge
import mf.FirstChargeDialog
import wallet.FirstChargeWalletService

class FirstChargeItemListener(private val dialog: FirstChargeDialog) :
    FirstChargeDialog.FirstChargeSelectListener {

    /**
     * 礼包选择回调
     */
    override fun onItemSelected(item: FirstCharge.FirstChargeItem) {
        val service = ARouter.getInstance()
            .build("/module_wallet/FirstChargeWalletServiceImpl")
            .navigation() as FirstChargeWalletService
        // Both labels come from recharge_amount (6 gives "6礼包" and "6元"), while first_recharge_id
        // selects the package.
        service.recharge(
            "${item.recharge_amount}礼包",
            "${item.recharge_amount}元",
            item.first_recharge_id
        ) {
            // The dialog stays open until the service runs this lambda.
            dialog.dismiss()
        }
    }
}
