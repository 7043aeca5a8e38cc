/*
 * Runs a suspending request inside a try block that turns ordinary exceptions into a logged null.
 */
package com.star.cosmo.common.ktx

import android.util.Log
import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.CancellationException

/** Runs one request; a request that throws (no network, HTTP error, bad JSON) gives null. */
suspend fun <T> executeRequest(block: suspend () -> BaseResponse<T>?): BaseResponse<T>? {
    return try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("executeRequest", "request failed", e)
        null
    }
}
