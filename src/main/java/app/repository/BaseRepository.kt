/*
 * Every repository shares these two helpers. Because request is built on flow, its block runs only
 * when the returned flow is collected, and it runs again on every new collection.
 */
package app.repository

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Base of the repositories: [body] turns the JSON a request builds into the body the API takes,
 * and [request] runs a request block as a cold flow of its responses.
 */
open class BaseRepository {

    fun body(json: JSONObject): RequestBody = toRequestBody(json)

    fun <T> request(block: suspend FlowCollector<BaseResponse<T>>.() -> Unit): Flow<BaseResponse<T>> = flow(block)

    companion object {
        // One media type is built once and reused for every body.
        private val JSON = "application/json; charset=utf-8".toMediaType()

        @JvmStatic
        fun toRequestBody(json: JSONObject): RequestBody = json.toString().toRequestBody(JSON)
    }
}
