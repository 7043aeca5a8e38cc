/*
 * Sends the business screens' requests and turns each answer into an update of a BusinessViewModel
 * LiveData. Each public function builds a JSON body with json. It then hands call two blocks: one
 * that runs the repository's api method, and one that stores the payload. call applies the shared
 * success test and error path, so the public functions only say what to store. All work runs in
 * viewModelScope, so it ends when the ViewModel is cleared.
 */
@file:JvmName("BusinessRequests")

package com.star.cosmo.business.ui

import androidx.lifecycle.viewModelScope
import app.common.async.LogUtils
import com.star.cosmo.business.data.NobleGrade
import com.star.cosmo.business.data.PrettyNumberData
import com.star.cosmo.common.bean.BaseResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Pairs are put in argument order and values keep their JSON type, so json("id" to 5) sends
 * {"id":5} and json() sends an empty object.
 */
private fun json(vararg pairs: Pair<String, Any>): RequestBody {
    val o = JSONObject()
    pairs.forEach { o.put(it.first, it.second) }
    return o.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
}

/** Runs [request]; a refusal's message or "网络异常" goes to errorMessage, else [onData] gets the answer. */
private fun <T> BusinessViewModel.call(request: suspend () -> BaseResponse<T>, onData: (BaseResponse<T>) -> Unit) {
    // viewModelScope runs on the main thread, so the LiveData values below can be set directly.
    viewModelScope.launch {
        try {
            val response = request()
            if (response.code == 200) {
                onData(response)
            } else {
                errorMessage.value = response.msg
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cleared ViewModel ends the coroutine quietly instead
            // of showing a network error.
            throw e
        } catch (e: Exception) {
            LogUtils.logError(e, "BusinessViewModel")
            errorMessage.value = "网络异常"
        }
    }
}

/** Loads a page of the pretty numbers on sale of a kind into [BusinessViewModel.prettyNumbers]. */
fun BusinessViewModel.fetchPrettyNumbers(type: Int, page: Int, pageSize: Int) {
    val body = json("type" to type, "page" to page, "page_size" to pageSize)
    // suspendCoroutineUninterceptedOrReturn passes this coroutine's continuation straight to the
    // api method, which returns the answer or suspends and resumes the coroutine later.
    call<List<PrettyNumberData>>({ suspendCoroutineUninterceptedOrReturn { repository.api.getPrettyNumberList(body, it) } }) {
        // A success with no data still replaces the list, with an empty one.
        prettyNumbers.value = it.data ?: emptyList()
    }
}

/** Buys a pretty number; its id goes to [BusinessViewModel.boughtNumber] once paid. */
fun BusinessViewModel.buyPrettyNumber(id: Int) {
    val body = json("id" to id)
    call<Any>({ suspendCoroutineUninterceptedOrReturn { repository.api.buyPrettyNumber(body, it) } }) {
        // The id stored is the one asked for, not anything read from the answer.
        boughtNumber.value = id
    }
}

/** Loads the noble tiers and the user's own noble state into [BusinessViewModel.nobleGrade]. */
fun BusinessViewModel.fetchNobleGrade() {
    call<NobleGrade>({ suspendCoroutineUninterceptedOrReturn { repository.api.getNobleGrade(json(), it) } }) {
        nobleGrade.value = it.data
    }
}
