/*
 * Wraps the user id as attention_id in a JSON body and emits the API's one response.
 */
package app.square.coroutines

import kotlinx.coroutines.flow.flow
import org.json.JSONObject

fun addBackList(userId: Int, repository: SquareRepository) = flow {
    val jsonBody = JSONObject()
    jsonBody.put("attention_id", userId)
    emit(repository.api.addBackList(repository.body(jsonBody)))
}
