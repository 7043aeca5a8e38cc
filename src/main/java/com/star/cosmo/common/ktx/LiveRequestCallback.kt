/*
 * Carries a request's result from any thread through one LiveData per callback, so the result
 * reaches the main thread and is dropped once the owner is destroyed.
 */
package com.star.cosmo.common.ktx

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.star.cosmo.common.bean.BaseResponse

/**
 * Hands the outcome of a request back to a screen: a request posts either the [BaseResponse] or the
 * Throwable it failed with ([postValue], from any thread), and the callback receives it on the main
 * thread while its owner (an activity or a fragment) is started: [onSuccessful] or [onFailure].
 */
abstract class LiveRequestCallback<T>(owner: LifecycleOwner) {

    private val result = MutableLiveData<Any>()

    init {
        val observer = Observer<Any> { dispatch(it) }
        // LiveData.observe must run on the main thread, so a callback built elsewhere registers
        // through the main looper; a value posted before that is still delivered once the observer
        // attaches.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            result.observe(owner, observer)
        } else {
            Handler(Looper.getMainLooper()).post { result.observe(owner, observer) }
        }
    }

    /** Posts a response or a Throwable. */
    fun postValue(value: Any) {
        // If several values are posted before the main thread runs, only the last one is
        // delivered.
        result.postValue(value)
    }

    @Suppress("UNCHECKED_CAST")
    private fun dispatch(value: Any) {
        if (value is Throwable) {
            onFailure(value)
        } else {
            // Anything posted that is not a Throwable must be a BaseResponse, or this cast throws.
            onSuccessful(value as BaseResponse<T>)
        }
    }

    abstract fun onSuccessful(response: BaseResponse<@JvmSuppressWildcards T>)

    open fun onFailure(throwable: Throwable) {
        Log.e("LiveRequestCallback", "request failed", throwable)
    }
}
