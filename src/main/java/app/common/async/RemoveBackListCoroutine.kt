/*
 * Removes from the back list after a short pause, posting either the response or the error to the
 * callback.
 */
package app.common.async

import com.star.cosmo.common.bean.Empty
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.common.ui.CommonViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch

internal suspend fun CommonViewModel.removeBackListCoroutine(
    currentActivity: Int,
    callback: LiveRequestCallback<Empty>
) {
    // Waits 300 ms before the request is built and sent.
    delay(300)
    repository.request(RemoveBackListRequest(currentActivity, repository)).catch {
        it.printStackTrace()
        callback.postValue(it)
    }
        .collect {
            callback.postValue(it)
        }
}
