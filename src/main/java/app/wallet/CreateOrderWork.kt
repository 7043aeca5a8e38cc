/*
 * Flow-builder block that creates an H5 payment order. It puts the id and client type into JSON,
 * has the repository turn that into a body, calls createH5Order and emits the one response.
 */
package app.wallet

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.wallet.bean.WePay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class CreateOrderWork(private val id: Int, private val clientType: Int, private val repository: WalletRepository) : suspend (FlowCollector<BaseResponse<WePay>>) -> Unit {

    /**
     * The unchecked cast lets run accept any BaseResponse collector.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<BaseResponse<WePay>>) = run(collector as FlowCollector<BaseResponse<*>>)


    suspend fun run(scope: FlowCollector<BaseResponse<*>>) {
        val json = JSONObject()
        json.put("id", id)
        json.put("client_type", clientType)
        val body = repository.body(json)
        val result = repository.api().createH5Order(body)
        scope.emit(result)
    }

}
