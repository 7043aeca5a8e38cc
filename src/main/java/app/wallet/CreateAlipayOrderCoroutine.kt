/*
 * Serves as a flow block that creates an Alipay order: the optional ids form a JSON body, the
 * repository posts it, and the single string response is emitted to the collector.
 */
package app.wallet

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class CreateAlipayOrderCoroutine(private val id: Int?, private val firstRechargeId: Int?, private val repository: WalletRepository) : suspend (FlowCollector<BaseResponse<String>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<BaseResponse<String>>) = run(collector)


    suspend fun run(collector: FlowCollector<BaseResponse<String>>) {
        val emit = JSONObject()
        // An id of 7 with a null firstRechargeId gives the body {"id":7}.
        if (id != null) {
            emit.put("id", id)
        }
        if (firstRechargeId != null) {
            emit.put("first_recharge_id", firstRechargeId)
        }
        collector.emit(repository.api().createAlipayOrder(repository.body(emit)))
    }

}
