/*
 * Fetches one page of bills and emits the response. The page number and a fixed page size are sent
 * as JSON, which the repository converts into the request body.
 */
package app.wallet

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.wallet.bean.BillsData
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class QueryBillWork(private val page: Int, private val repository: WalletRepository) : suspend (FlowCollector<BaseResponse<BillsData>>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<BaseResponse<BillsData>>) = run(collector as FlowCollector<BaseResponse<*>>)


    suspend fun run(emitter: FlowCollector<BaseResponse<*>>) {
        val json = JSONObject()
        json.put("page", page)
        // The page size is always 20, so page 3 asks for the third block of 20 bills.
        json.put("pagesize", 20)
        val queryBill = repository.body(json)
        val result = repository.api().queryBill(queryBill)
        emitter.emit(result)
    }

}
