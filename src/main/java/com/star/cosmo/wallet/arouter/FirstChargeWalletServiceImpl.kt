package com.star.cosmo.wallet.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import wallet.FirstChargeWalletService

/**
 * The wallet's first-recharge service (ARouter provider "/module_wallet/FirstChargeWalletServiceImpl"):
 * a picked first-recharge pack is handed on to the wallet's recharge screen with its name, price and
 * pack id; the wallet calls [paid] once the payment went through, which runs the caller's callback.
 */
@Route(path = "/module_wallet/FirstChargeWalletServiceImpl")
class FirstChargeWalletServiceImpl : FirstChargeWalletService {

    override fun init(context: Context?) {}

    override fun recharge(name: String, price: String, firstRechargeId: Int, onPaid: () -> Unit) =
        startRecharge(name, price, firstRechargeId, onPaid)

    companion object {
        const val WALLET_PATH = "/module_wallet/WalletActivityV2"
        const val EXTRA_NAME = "first_recharge_name"
        const val EXTRA_PRICE = "first_recharge_price"
        const val EXTRA_ID = "first_recharge_id"

        /** The callback of the pack being bought, until the wallet reports it paid. */
        @JvmStatic
        var pending: (() -> Unit)? = null

        @JvmStatic
        fun startRecharge(name: String, price: String, firstRechargeId: Int, onPaid: () -> Unit) {
            pending = onPaid
            ARouter.getInstance().build(WALLET_PATH)
                .withString(EXTRA_NAME, name)
                .withString(EXTRA_PRICE, price)
                .withInt(EXTRA_ID, firstRechargeId)
                .navigation()
        }

        /** The wallet's answer: the first-recharge order was paid. */
        @JvmStatic
        fun paid() {
            val callback = pending
            pending = null
            callback?.invoke()
        }
    }
}
