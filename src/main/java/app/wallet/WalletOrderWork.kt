/*
 * Builds one JSON body from amount and an optional password. It then emits the single response of
 * the withdraw call when the flag is set, or of the order-creation call otherwise.
 */
package app.wallet

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * The wallet screen's order for an amount in yuan: a withdrawal of earnings (v1/wallet/withdraw), or
 * an Alipay recharge order for the charge option of that price (v1/wallet/createAlipayOrder).
 */
class WalletOrderWork(
    private val repository: WalletRepository,
    private val withdraw: Boolean,
    private val amount: Int,
    private val password: String?
) : suspend (FlowCollector<BaseResponse<String>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<String>>) {
        val body = JSONObject().put("amount", amount)
        // A null password leaves the key out of the body rather than sending it empty.
        password?.let { body.put("password", it) }
        collector.emit(
            if (withdraw) repository.api().withdraw(repository.body(body))
            else repository.api().createAlipayOrder(repository.body(body))
        )
    }
}
