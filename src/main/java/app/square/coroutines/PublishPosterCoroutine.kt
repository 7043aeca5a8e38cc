/*
 * After a one-second pause, posts a PublishMoment through PostMomentCoroutine and puts either the
 * response or the thrown error on publishResult, so its observer must tell the two apart.
 */
package app.square.coroutines

import com.star.cosmo.square.data.PublishMoment
import com.star.cosmo.square.ui.PublishPosterViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch

fun PublishPosterViewModel.publish(publishMoment: PublishMoment) = launch {
    delay(1000)
    repository.request(PostMomentCoroutine(repository,publishMoment,null))
        .catch { e->
            e.printStackTrace()
            publishResult.setValue(e)
        }.collect {
            publishResult.setValue(it)
        }
}
