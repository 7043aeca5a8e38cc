package app.mine.ui

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.bean.RelationStatistics

/**
 * Posts a failed relation statistics request to the callback
 */
class FetchRelationStatisticsErrorBlock(
    private val callback: LiveRequestCallback<RelationStatistics>,
) {

    /**
     * The callback receives the Throwable itself, so observers must handle an error value as well
     * as a response.
     */
    suspend operator fun invoke(cause: Throwable) {
        callback.postValue(cause)
        cause.printStackTrace()
    }
}
