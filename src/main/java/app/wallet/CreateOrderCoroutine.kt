/*
 * Serves as a flow block that creates an order whose response carries WeChatPayData: the set ids
 * form the JSON body, the repository posts it, and the one response is emitted to the collector.
 */
package app.wallet

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.wallet.bean.WeChatPayData
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class CreateOrderCoroutine(private val id: Int?, private val firstRechargeId: Int?, private val repository: WalletRepository) : suspend (FlowCollector<BaseResponse<WeChatPayData>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<BaseResponse<WeChatPayData>>) = run(collector)


    suspend fun run(collector: FlowCollector<BaseResponse<WeChatPayData>>) {
        val emit = JSONObject()
        // With id null and firstRechargeId 3, the body is {"first_recharge_id":3}.
        if (id != null) {
            emit.put("id", id)
        }
        if (firstRechargeId != null) {
            emit.put("first_recharge_id", firstRechargeId)
        }
        collector.emit(repository.api().createOrder(repository.body(emit)))
    }

}
