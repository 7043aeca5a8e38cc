/*
 * ARouter provider interface whose implementation is looked up by route; callers pass the pack's
 * name, price and id along with a callback.
 */
package wallet

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The first-charge wallet service the room's first-charge dialog looks up by route
 * ("/module_wallet/FirstChargeWalletServiceImpl"): recharges a first-charge pack and runs [onPaid]
 * once it is paid.
 */
interface FirstChargeWalletService : IProvider {
    fun recharge(name: String, price: String, firstRechargeId: Int, onPaid: () -> Unit)
}
