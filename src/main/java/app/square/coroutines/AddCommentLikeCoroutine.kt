/*
 * Calls the comment-like API once with the stored param and emits that single response into the
 * collector it is given.
 */
package app.square.coroutines

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.square.data.CommentLikeParam
import com.star.cosmo.square.data.Empty
import kotlinx.coroutines.flow.FlowCollector

class AddCommentLikeCoroutine(private val repository: SquareRepository, private val likeParam: CommentLikeParam) {

    suspend operator fun invoke(
        collector: FlowCollector<BaseResponse<Empty>>
    ) {
        // Any exception from the call escapes invoke before emit runs, so it reaches whoever
        // collects the flow.
        val baseResponse = repository.api.addCommentLike(likeParam)
        collector.emit(baseResponse)
    }
}
