/*
 * requestThumbsup awaits api.thumbsup once and emits that single response into the given
 * collector. RequestThumbsupCoroutine captures the repository and param, so a caller holding only
 * a collector can run the call.
 */
package app.square.coroutines

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.square.data.ThumbsupParam
import com.star.cosmo.square.ui.SquareRepository
import kotlinx.coroutines.flow.FlowCollector
import com.star.cosmo.square.data.Empty

suspend fun SquareRepository.requestThumbsup(it: FlowCollector<BaseResponse<Empty>>,param: ThumbsupParam){
        val response=api.thumbsup(param)
        // emit suspends until the downstream collector has handled the response.
        it.emit(response)
}

/** Likes or unlikes a moment, as a request of the square repository. */
class RequestThumbsupCoroutine(private val repository: SquareRepository, private val param: ThumbsupParam) :
    suspend (FlowCollector<BaseResponse<Empty>>) -> Unit {
    /**
     * Nothing catches here, so an exception from api.thumbsup leaves invoke without emitting.
     */
    override suspend fun invoke(collector: FlowCollector<BaseResponse<Empty>>) = repository.requestThumbsup(collector, param)
}
