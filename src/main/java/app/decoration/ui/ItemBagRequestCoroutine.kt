/*
 * Puts the item type into a JSON body built by the repository, calls the item-bag endpoint and
 * emits that single response to the flow's collector.
 */
package app.decoration.ui

import app.mine.api.*
import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun FlowCollector<BaseResponse<*>>.itemBagRequest(
    itemType: Int,
    repository: DecorationRepository
) {
    val params = JSONObject()
    params.put("item_type", itemType)
    val body = repository.body(params)
    emit(repository.api.getItemBag(body))
}
