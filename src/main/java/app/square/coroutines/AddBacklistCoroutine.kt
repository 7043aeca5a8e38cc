/*
 * After a 300 ms pause, sends an AddBackList request for userId and passes the response, or any
 * thrown error, to the caller's callback; no result code is checked here.
 */
package app.square.coroutines

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.square.data.Empty
import com.star.cosmo.square.ui.SquareRecommondViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch

fun SquareRecommondViewModel.addBacklist(userId: Int,callback: LiveRequestCallback<Empty>) = launch {
    delay(300)
    repository.request(AddBackList(userId, repository, null)).catch {
            it.printStackTrace()
            callback.postValue(it)

    }.collect {
            callback.postValue(it)
    }
}
