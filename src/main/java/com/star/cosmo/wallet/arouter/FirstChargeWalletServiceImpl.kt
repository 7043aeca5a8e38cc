package com.star.cosmo.wallet.arouter

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.base.BaseApplication
import app.network.NetworkEntryPoint
import app.wallet.CheckRechargeCoroutine
import app.wallet.CreateAlipayOrderCoroutine
import app.wallet.NeedCertificationWork
import app.wallet.OrderConfirmDialog
import app.wallet.WalletRepository
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ActivityUtils
import com.star.cosmo.common.bean.BaseResponse
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastHelper
import wallet.FirstChargeWalletService
import wallet.WalletApiService

/**
 * The wallet's first-recharge service (ARouter provider "/module_wallet/FirstChargeWalletServiceImpl"):
 * a picked first-recharge pack is paid as the wallet pays a recharge, over the screen on top: the
 * real-name check, the order confirmation (the pack's name and price), the Alipay order of the pack
 * (first_recharge_id), the payment, then the server's check of the recharge. Only a paid and checked
 * order runs the caller's callback.
 */
@Route(path = "/module_wallet/FirstChargeWalletServiceImpl")
class FirstChargeWalletServiceImpl : FirstChargeWalletService {

    override fun init(context: Context?) {}

    override fun recharge(name: String, price: String, firstRechargeId: Int, onPaid: () -> Unit) =
        startRecharge(name, price, firstRechargeId, onPaid)

    companion object {

        @JvmStatic
        fun startRecharge(name: String, price: String, firstRechargeId: Int, onPaid: () -> Unit) {
            val activity = ActivityUtils.getTopActivity() as AppCompatActivity
            val repository = WalletRepository()
            repository.api = EntryPointAccessors.fromApplication(BaseApplication.getContext(), NetworkEntryPoint::class.java)
                .getRetrofit().create(WalletApiService::class.java)
            activity.lifecycleScope.launch {
                val certification = answer(repository, NeedCertificationWork(repository)) ?: return@launch
                if (certification.data?.is_need_certification == true) {
                    ToastHelper.show(certification.data?.msg)
                    return@launch
                }
                val dialog = OrderConfirmDialog(activity)
                dialog.binding.account.text = name
                dialog.binding.rechargePay.text = price
                dialog.confirmListener = View.OnClickListener { pay(activity, repository, firstRechargeId, onPaid) }
                dialog.show()
            }
        }

        private fun pay(activity: AppCompatActivity, repository: WalletRepository, firstRechargeId: Int, onPaid: () -> Unit) {
            activity.lifecycleScope.launch {
                val order = answer(repository, CreateAlipayOrderCoroutine(null, firstRechargeId, repository)) ?: return@launch
                val orderInfo = order.data
                if (orderInfo.isNullOrEmpty()) {
                    ToastHelper.show(if (order.msg.isNullOrEmpty()) "充值失败" else order.msg)
                    return@launch
                }
                // payV2 blocks until the Alipay flow ends; code "9000" is a completed payment
                val result = withContext(Dispatchers.IO) { PayTask(activity).payV2(orderInfo, true) }
                if (result["resultStatus"] != "9000") {
                    ToastHelper.show("支付失败")
                    return@launch
                }
                val check = answer(repository, CheckRechargeCoroutine(null, firstRechargeId, repository)) ?: return@launch
                if (check.code != 200) {
                    ToastHelper.show(check.msg)
                    return@launch
                }
                ToastHelper.show("支付成功")
                onPaid()
            }
        }

        /** The server's answer to a wallet request block; null (with a toast) when it could not be had. */
        private suspend fun <T> answer(
            repository: WalletRepository,
            block: suspend (FlowCollector<BaseResponse<T>>) -> Unit
        ): BaseResponse<T>? = try {
            repository.request<T> { block(this) }.first()
        } catch (e: Exception) {
            ToastHelper.show("网络异常")
            null
        }
    }
}
