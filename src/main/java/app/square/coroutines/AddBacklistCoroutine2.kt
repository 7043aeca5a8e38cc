/*
 * Blocks a user after a 300 ms pause and passes the outcome straight to the caller's callback.
 * Both upstream errors, which are also printed, and every response are posted to the callback. No
 * response code is checked here, so the callback must tell success from failure itself.
 */
package app.square.coroutines

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.square.data.Empty
import com.star.cosmo.square.ui.CommentViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class AddBacklistCoroutine2(
    private val viewModel: CommentViewModel,
    private val userId: Int,
    private val callback: LiveRequestCallback<Empty>
) {

    private class AddBacklistErrorHandler(private val callback: LiveRequestCallback<Empty>) {
        fun handle(error: Throwable) {
            error.printStackTrace()
            callback.postValue(error)
        }
    }

    private class AddBacklistCollector(private val callback: LiveRequestCallback<Empty>) {
        fun emit(baseResponse: BaseResponse<Empty>) {
            callback.postValue(baseResponse)
        }
    }

    suspend operator fun invoke() {
        delay(300)
        // The collect lambda's parameter named viewModel is the response and shadows the viewModel
        // field.
        viewModel.repository.addBacklist(userId).catch { error ->
            AddBacklistErrorHandler(callback).handle(error)
        }.collect { viewModel ->
            AddBacklistCollector(callback).emit(viewModel)
        }
    }
}
