/*
 * Publishes a comment after a 300 ms pause. Request errors go to PublishErrorHandler and responses
 * go to PublishResultHandler. Both handlers report the outcome only through the CommentViewModel's
 * errorMessage, loadState or publishResult fields, never through a return value.
 */
package app.square.coroutines

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.square.data.Empty
import com.star.cosmo.square.data.PublishCommentParam
import com.star.cosmo.square.ui.CommentViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import state.LoadState

class CommentPublishCoroutine(
    private val viewModel: CommentViewModel,
    private val commentParam: PublishCommentParam
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(viewModel: CommentViewModel, commentParam: PublishCommentParam, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, commentParam)

    /**
     * Lets an instance run as a coroutine block. The scope argument is unused.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = publish()

    suspend fun publish() = delay(300).let {
        val squareViewModel = viewModel.squareViewModel
        // catch sees only failures from the request side. After the error handler runs, the flow
        // ends quietly without reaching the result handler.
        squareViewModel.request(
            PublishCommentRequestCoroutine(
                squareViewModel,
                commentParam
            )::invoke
        )
            .catch { error ->
                PublishErrorHandler(viewModel).handle(error)
            }.collect(
                PublishResultHandler(
                    viewModel
                )
            )
    }

    class PublishErrorHandler(private val viewModel: CommentViewModel) {

        fun handle(error: Throwable) {
            error.printStackTrace()
            viewModel.errorMessage.value = "网络异常"
            viewModel.loadState.value = LoadState.HIDE
        }
    }

    class PublishResultHandler(private val viewModel: CommentViewModel) : FlowCollector<BaseResponse<Empty>> {

        override suspend fun emit(value: BaseResponse<Empty>) {
            // A code such as 401 copies the server's msg into errorMessage. Only 200 sets a fresh
            // Empty.
            if (value.code != 200) {
                viewModel.errorMessage.value = value.msg
            } else {
                viewModel.publishResult.value = Empty()
            }
        }
    }
}
