/*
 * Sends a like request for a moment after a short pause. An error goes to likeError, and success
 * goes to likeResult. The class wraps this so it can be launched as a coroutine-scope block.
 */
package app.square.coroutines

import com.star.cosmo.square.data.MomentsDetails
import com.star.cosmo.square.data.ThumbsupParam
import com.star.cosmo.square.ui.SquareRecommondViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch

suspend fun likePanelAction(model: SquareRecommondViewModel, it: MomentsDetails) {
    delay(300)
    // Sends the moment's id together with its current alreadyThumbsupFlag.
    val params = ThumbsupParam(it.momentsId, it.alreadyThumbsupFlag)
    model.repository.request(RequestThumbsupCoroutine(model.repository, params))
        .catch {
            it.printStackTrace()
            model.likeError.value = "网络异常"
        }.collect {
            if (it.code != 200) {
                model.likeError.value = it.msg
            } else {
                // Success only writes an empty string, and the response data is not read.
                model.likeResult.value = ""
            }
        }
}

/** Likes or unlikes a moment, as a job for a coroutine scope. */
class LikePanelAction(
    private val model: SquareRecommondViewModel,
    private val moment: MomentsDetails
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, so the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        likePanelAction(model, moment)
    }
}
