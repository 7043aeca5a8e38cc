/*
 * Deletes a comment after a 300 ms pause and passes the outcome to the caller's callback. invoke
 * collects the repository's deleteComment flow. Upstream errors are printed and posted to the
 * callback, and each response is posted without checking its code. The callback therefore decides
 * how success and failure are shown.
 */
package app.square.coroutines

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.square.data.Empty
import com.star.cosmo.square.ui.CommentViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class DeleteCommentViewModelCoroutine(
    private val viewModel: CommentViewModel,
    private val momentsId: Int,
    private val commentId: Int,
    private val callback: LiveRequestCallback<Empty>
) {

    private class DeleteCommentErrorHandler(private val callback: LiveRequestCallback<Empty>) {
        fun handle(error: Throwable) {
            error.printStackTrace()
            callback.postValue(error)
        }
    }

    private class DeleteCommentCollector(private val callback: LiveRequestCallback<Empty>) {
        fun emit(baseResponse: BaseResponse<Empty>) {
            callback.postValue(baseResponse)
        }
    }

    suspend operator fun invoke() {
        delay(300)
        // The collect lambda's parameter named viewModel is the response and shadows the viewModel
        // field.
        viewModel.repository.deleteComment(momentsId,
            commentId).catch { error ->
            DeleteCommentErrorHandler(callback).handle(error)
        }.collect { viewModel ->
            DeleteCommentCollector(callback).emit(viewModel)
        }
    }
}
