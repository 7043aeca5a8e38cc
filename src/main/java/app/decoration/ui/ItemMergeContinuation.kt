/*
 * Wraps the item merge call in a cold Flow that emits a single response.
 */
package app.decoration.ui

import app.mine.api.*

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

fun itemMerge(itemId: Int, number: Int, repository: DecorationRepository): Flow<BaseResponse<*>> {
    // Nothing is sent until the flow is collected, and each collection sends the request again.
    return flow {
        val params = JSONObject()
        params.put("item_id", itemId)
        params.put("number", number)
        emit(repository.getApi().mergeItem(repository.body(params)))
    }
}
