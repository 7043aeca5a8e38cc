package app.mine.ui

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.bean.RelationStatistics
import com.star.cosmo.mine.ui.MineViewModel
import kotlinx.coroutines.flow.catch

/**
 * Requests the relation statistics and posts the result or the error to the callback
 */
class FetchRelationStatisticsBlock(
    private val viewModel: MineViewModel,
    private val callback: LiveRequestCallback<RelationStatistics>,
) {
    /**
     * catch sits before collect, so it handles failures from the request flow only; an exception
     * thrown inside the collector passes through to the caller.
     */
    suspend operator fun invoke() {
        viewModel.apiHolder
            .request(FetchRelationStatisticsRequest(viewModel.apiHolder))
            .catch { FetchRelationStatisticsErrorBlock(callback)(it) }
            .collect(FetchRelationStatisticsCollector(callback))
    }
}
