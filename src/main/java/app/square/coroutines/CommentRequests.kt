/*
 * Both extensions launch in the view model's scope and run one repository request as a flow. An
 * exception becomes the fixed network message, a non-200 code becomes the server message, and a
 * 200 becomes the result.
 */
package app.square.coroutines

import com.star.cosmo.square.data.CommentLikeParam
import com.star.cosmo.square.data.CommentListParam
import com.star.cosmo.square.data.Empty
import com.star.cosmo.square.ui.CommentViewModel
import kotlinx.coroutines.flow.catch

/** The comments of a moment into commentList, or the message into commentMessage. */
fun CommentViewModel.fetchCommentList(momentsId: Int) = launch {
    repository.request<com.star.cosmo.square.data.CommentListData> {
        emit(repository.api.getCommentList(CommentListParam(momentsId)))
    }.catch {
        it.printStackTrace()
        commentMessage.value = "网络异常"
    }.collect {
        // A 200 answer must carry data, which is asserted non-null before it reaches commentList.
        if (it.code != 200) commentMessage.value = it.msg else commentList.value = it.data!!
    }
}

/** Likes or unlikes a comment: likeResult on success, likeMessage otherwise. */
fun CommentViewModel.likeComment(param: CommentLikeParam) = launch {
    repository.request(AddCommentLikeCoroutine(repository, param)::invoke)
        .catch {
            it.printStackTrace()
            likeMessage.value = "网络异常"
        }.collect {
            // Empty() only signals success; likeResult carries no content.
            if (it.code != 200) likeMessage.value = it.msg else likeResult.value = Empty()
        }
}
