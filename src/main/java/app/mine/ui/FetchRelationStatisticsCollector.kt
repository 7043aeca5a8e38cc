/*
 * Forwards each relation statistics response to the callback, whether it succeeded or not.
 * FetchRelationStatisticsBlock collects the request flow with it, and thrown errors never reach
 * it.
 */
package app.mine.ui

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.bean.RelationStatistics
import kotlinx.coroutines.flow.FlowCollector

class FetchRelationStatisticsCollector(
    private val callback: LiveRequestCallback<RelationStatistics>,
) : FlowCollector<BaseResponse<RelationStatistics>> {
    override suspend fun emit(response: BaseResponse<RelationStatistics>) {
        callback.postValue(response)
    }
}
