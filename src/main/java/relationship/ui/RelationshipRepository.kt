/*
 * Gives the relationship loaders their API, JSON request bodies, and a cold flow that runs a
 * request block on the IO dispatcher. Nothing is sent until the flow is collected, and each
 * collection sends again. flowOn moves only the block, not the collector.
 */
package relationship.ui

import app.mine.api.UserApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Repository of the relationship lists over the user API; the DI code sets [api] after construction.
 */
class RelationshipRepository {

    /**
     * lateinit: calling api() before DI assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var api: UserApi

    fun api(): UserApi = api

    /**
     * The JSON object as a request body of type application/json.
     */
    fun body(json: JSONObject): RequestBody =
        json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

    /**
     * Runs the block (which emits the API's responses) on the IO dispatcher; the collector gets them
     * on the caller's dispatcher.
     */
    fun <R> request(block: suspend FlowCollector<R>.() -> Unit): Flow<R> =
        flow(block).flowOn(Dispatchers.IO)
}
