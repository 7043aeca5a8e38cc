/*
 * Removes an item from the black list after a 300 ms pause, using RemoveBlackListCoroutine as the
 * request producer. It interprets nothing. A thrown error and any server response, successful or
 * not, both go straight to the caller's LiveRequestCallback, which must tell them apart.
 */
package app.square.coroutines

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.square.data.Empty
import com.star.cosmo.square.ui.CommentViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class RemoveBackListCoroutine(
    private val viewModel: CommentViewModel,
    private val itemId: Int,
    private val callback: LiveRequestCallback<Empty>
) {

    suspend fun removeBackList() = delay(300).let {
        val squareViewModel = viewModel.squareViewModel
        // catch handles only failures raised by the request itself. In that case the callback
        // receives the Throwable, and the flow finishes without posting any response.
        squareViewModel.request(
            RemoveBlackListCoroutine(
                itemId,
                squareViewModel
            )::invoke
        )
            .catch { error ->
                RemoveErrorHandler(callback).handle(error)
            }.collect(
                RemoveResultHandler(
                    callback
                )
            )
    }

    class RemoveErrorHandler(private val callback: LiveRequestCallback<Empty>) {

        fun handle(error: Throwable) {
            error.printStackTrace()
            callback.postValue(error)
        }
    }

    class RemoveResultHandler(private val callback: LiveRequestCallback<Empty>) : FlowCollector<BaseResponse<Empty>> {

        override suspend fun emit(value: BaseResponse<Empty>) {
            callback.postValue(value)
        }
    }
}
