/*
 * Puts page and size into a JSON object, turns it into a request body through the repository,
 * calls listFans and emits that one response.
 */
package relationship.ui

import app.mine.api.*
import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun FlowCollector<BaseResponse<*>>.fetchFans(
    page: Int,
    size: Int,
    repository: RelationshipRepository
) {
    val json = JSONObject()
    json.put("page", page)
    json.put("size", size)
    val api = repository.api()
    val body = repository.body(json)
    val response = api.listFans(body)
    emit(response)
}
