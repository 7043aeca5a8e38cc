/*
 * Sends a follow request after a one-second pause and routes the outcome into the view model.
 * invoke waits, then collects the repository's addAttention flow. Errors caught upstream are
 * printed and send a fixed network-error text to errorMessage. Responses with code 200 send an
 * Empty to attentionResult, and any other code sends the server's msg to errorMessage.
 */
package app.square.coroutines

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.square.data.AddAttentionParam
import com.star.cosmo.square.data.Empty
import com.star.cosmo.square.ui.CommentViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class AddAttentionCoroutine2(
    private val viewModel: CommentViewModel,
    private val param: AddAttentionParam
) {

    private class AddAttentionErrorHandler(private val viewModel: CommentViewModel) {
        fun handle(error: Throwable) {
            error.printStackTrace()
            viewModel.errorMessage.send("网络异常")
        }
    }

    private class AddAttentionCollector(private val viewModel: CommentViewModel) {
        fun emit(baseResponse: BaseResponse<Empty>) {
            // Only code 200 counts as success, so a response with code 500 forwards its msg as the
            // error text.
            if (baseResponse.code != 200) {
                viewModel.errorMessage.send(baseResponse.msg)
            } else {
                viewModel.attentionResult.send(Empty())
            }
        }
    }

    suspend operator fun invoke() {
        delay(1000)
        viewModel.repository.addAttention(param).catch { error ->
            AddAttentionErrorHandler(viewModel).handle(error)
        }.collect { response ->
            AddAttentionCollector(viewModel).emit(response)
        }
    }
}
