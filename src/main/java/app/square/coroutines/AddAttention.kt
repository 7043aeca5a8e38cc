/*
 * Sends one follow request through the repository API and passes its single response to a flow
 * collector, either as a cold flow built by the function or by invoking the class as a collector
 * block.
 */
package app.square.coroutines

import com.star.cosmo.square.data.AddAttentionParam
import kotlinx.coroutines.flow.flow

/**
 * The request runs only when the flow is collected, and it runs again on each collection.
 */
fun addAttention(repository: SquareRepository, params: AddAttentionParam) = flow {
    emit(repository.api.addAttention(params))
}

/** Follows a user, as a request of the square repository: emits the one response. */
class AddAttention(
    private val repository: SquareRepository,
    private val params: AddAttentionParam
) : suspend (kotlinx.coroutines.flow.FlowCollector<com.star.cosmo.common.bean.BaseResponse<com.star.cosmo.square.data.Empty>>) -> Unit {
    /**
     * Any exception from the API call reaches the caller of invoke.
     */
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<com.star.cosmo.common.bean.BaseResponse<com.star.cosmo.square.data.Empty>>) {
        collector.emit(repository.api.addAttention(params))
    }
}
