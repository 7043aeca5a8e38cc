/*
 * Does the same work as FirstChargeItemListener: a picked first-charge package goes to the wallet
 * recharge service found through ARouter, and the dialog closes when the service calls back.
 */
package app.room.callbacks

import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.common.bean.FirstCharge
import mf.FirstChargeDialog
import wallet.FirstChargeWalletService

class FirstChargeItemSelectListener(private val dialog: FirstChargeDialog) :
    FirstChargeDialog.FirstChargeSelectListener {

    /**
     * 礼包选择回调
     */
    override fun onItemSelected(item: FirstCharge.FirstChargeItem) {
        // The cast throws if the route yields anything other than a FirstChargeWalletService.
        val service = ARouter.getInstance()
            .build("/module_wallet/FirstChargeWalletServiceImpl")
            .navigation() as FirstChargeWalletService
        service.recharge(
            "${item.recharge_amount}礼包",
            "${item.recharge_amount}元",
            item.first_recharge_id
        ) {
            dialog.dismiss()
        }
    }
}
