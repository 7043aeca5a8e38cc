/*
 * Deletes one comment of one moment and emits the single response into the given flow collector.
 */
package app.square.coroutines

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.square.data.Empty
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class DeleteCommentRepoCoroutine(
    private val momentsId: Int,
    private val commentId: Int,
    private val repository: SquareRepository
) {

    suspend operator fun invoke(
        collector: FlowCollector<BaseResponse<Empty>>
    ) {
        // Both ids go into a JSON object under moments_id and comment_id, and repository.body
        // wraps it as the request body.
        val json = JSONObject(). apply {
            put("moments_id", momentsId)
            put("comment_id", commentId)
        }
        val baseResponse = repository.api.deleteComment(repository.body(json))
        collector.emit(baseResponse)
    }

}
