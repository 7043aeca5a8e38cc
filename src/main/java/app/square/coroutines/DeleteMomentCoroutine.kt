/*
 * After a one-second pause, asks the repository to delete a moment, then sets momentId on
 * deleteMomentResult or an error text on deleteMomentError.
 */
package app.square.coroutines

import com.star.cosmo.square.ui.SquareRecommondViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch

fun SquareRecommondViewModel.deleteMoment(momentId: Int) = launch {
    delay(1000)
    repository.request(DeleteMomentRequest(momentId,repository,null))
        .catch { e ->
            e.printStackTrace()
            deleteMomentError.setValue("网络异常")
    }.collect {
        if (it.code != 200) {
            deleteMomentError.setValue(it.msg)
            // Keeps a failed response from also marking momentId as deleted.
            return@collect
        }
        deleteMomentResult.setValue(momentId)
    }
}
