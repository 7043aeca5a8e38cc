package app.square.coroutines

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.square.data.PublishMoment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends one new moment and emits the server response once to the collector.
 */
class PostMomentCoroutine(
    private val repository: SquareViewModel2,
    private val publishMoment: PublishMoment
) {

    suspend fun invoke(collector: FlowCollector<BaseResponse>) = repository.api.postMoment(publishMoment).let {
        collector.emit(it)
    }
}
