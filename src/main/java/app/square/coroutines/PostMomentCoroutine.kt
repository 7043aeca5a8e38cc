/*
 * Posts publishMoment through the repository's api and emits the one response to the collector.
 * Its function-type supertype lets an instance be passed wherever a suspend FlowCollector producer
 * is expected.
 */
package app.square.coroutines

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.square.data.PublishMoment
import kotlinx.coroutines.flow.FlowCollector

class PostMomentCoroutine(
    private val repository: SquareViewModel2,
    private val publishMoment: PublishMoment
) : suspend (FlowCollector<BaseResponse<com.star.cosmo.square.data.Empty>>) -> Unit {
    constructor(repository: SquareViewModel2, publishMoment: PublishMoment, continuation: kotlin.coroutines.Continuation<*>?) : this(repository, publishMoment)

    override suspend fun invoke(collector: FlowCollector<BaseResponse<com.star.cosmo.square.data.Empty>>) = repository.api.postMoment(publishMoment).let {
        collector.emit(it)
    }
}
