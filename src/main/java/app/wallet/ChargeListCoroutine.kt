/*
 * Serves as a flow block that fetches the charge list for one type: it builds a JSON body holding
 * only that type, posts it through the repository's API and emits the single response to the
 * collector.
 */
package app.wallet

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.wallet.bean.ChargeList
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class ChargeListCoroutine(private val type: Int, private val repository: WalletRepository) : suspend (FlowCollector<BaseResponse<ChargeList>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<BaseResponse<ChargeList>>) = run(collector)


    suspend fun run(collector: FlowCollector<BaseResponse<ChargeList>>) {
        val emit = JSONObject()
        emit.put("type", type)
        collector.emit(repository.api().chargeList(repository.body(emit)))
    }

}
