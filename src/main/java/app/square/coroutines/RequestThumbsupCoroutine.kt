package app.square.coroutines

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.square.data.ThumbsupParam
import com.star.cosmo.square.ui.SquareRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one response per call; any exception from the API call propagates to the
 * collector's flow.
 */
suspend fun SquareRepository.requestThumbsup(it: FlowCollector<BaseResponse>,param: ThumbsupParam){
        val response=api.thumbsup(param)
        it.emit(response)
}
