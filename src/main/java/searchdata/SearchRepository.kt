/*
 * Performs the keyword search by building a JSON body and suspending on the Java-declared service
 * method, whose signature takes the continuation explicitly.
 */
package searchdata

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.search.bean.ResultEntity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import search.SearchApiService

/**
 * Repository of the search screens; the ViewModel factory (app.di.ViewModelFactory) creates it and
 * sets its api.
 */
class SearchRepository {

    @JvmField
    var api: SearchApiService? = null

    /** Users and rooms matching [keyword]. */
    suspend fun search(keyword: String): BaseResponse<List<ResultEntity>> {
        // JSONObject escapes the keyword, giving a body such as {"keyword":"abc"}.
        val body = JSONObject().put("keyword", keyword).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        // Hands this coroutine's continuation to the service call, which returns the result at
        // once or suspends; api must be set first, or !! throws.
        return suspendCoroutineUninterceptedOrReturn { api!!.search(body, it) }
    }
}
