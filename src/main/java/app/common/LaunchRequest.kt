/*
 * Extension functions that start view model requests.
 */
package app.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a request job in the view model's scope: [job] builds the job (a suspend block such as
 * BuyGoodsCoroutine), which then runs on the main thread until done or until the view model is
 * cleared.
 */
fun ViewModel.launchRequest(job: () -> (suspend () -> Unit)): Job {
    // job() runs at once on the caller's thread; only the block it returns runs inside the
    // coroutine.
    val request = job()
    // The returned Job lets the caller cancel the request before the view model is cleared.
    return viewModelScope.launch { request() }
}

/** Runs a request whose work was already done by the caller's suspend call (it returns Unit). */
@Suppress("UNUSED_PARAMETER")
fun ViewModel.launchRequest(done: Unit) {
}
