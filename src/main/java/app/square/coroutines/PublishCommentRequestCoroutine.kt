/*
 * Sends commentParam to publishComment and emits the single response. CommentPublishCoroutine
 * passes invoke by reference as the producer for squareViewModel.request.
 */
package app.square.coroutines

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.square.data.PublishCommentParam
import kotlinx.coroutines.flow.FlowCollector

class PublishCommentRequestCoroutine(
    private val viewModel: SquareViewModel2, private val commentParam: PublishCommentParam
) {

    suspend fun invoke(collector: FlowCollector<BaseResponse<com.star.cosmo.square.data.Empty>>) = viewModel.api.publishComment(commentParam).let {
        collector.emit(it)
    }
}
