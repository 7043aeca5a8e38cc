/*
 * Puts item_id and number into a JSON body built by the repository, calls the break-item endpoint
 * and emits that single response to the flow's collector.
 */
package app.decoration.ui

import app.mine.api.*
import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun FlowCollector<BaseResponse<*>>.itemBreakRequest(
    itemId: Int,
    number: Int,
    repository: DecorationRepository
) {
    val params = JSONObject()
    params.put("item_id", itemId)
    params.put("number", number)
    val body = repository.body(params)
    emit(repository.api.breakItem(body))
}
