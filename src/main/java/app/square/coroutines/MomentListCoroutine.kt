/*
 * Fetches moments for momentListParam through the repository's api and emits that single response
 * to the collector, so an instance can serve as a suspend flow producer.
 */
package app.square.coroutines

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.square.data.MomentListParam
import kotlinx.coroutines.flow.FlowCollector

class MomentListCoroutine(
    private val repository: SquareViewModel2,
    private val momentListParam: MomentListParam
) : suspend (FlowCollector<BaseResponse<com.star.cosmo.square.data.MomentsListData>>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<BaseResponse<com.star.cosmo.square.data.MomentsListData>>
    ) = repository.api.getMomentList(momentListParam).let {
        collector.emit(it)
    }

}
