/*
 * As a suspend block on a FlowCollector, it posts page under user_id and type under type, then
 * emits the one response to the collector.
 */
package moduleinit

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.main.bean.CoupleList
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import app.repository.BaseRepository

/**
 * Request block of MainViewModel.fetchCoupleList: the couples of a user. RelationActivity passes the
 * user's id as [page]; [type] is the relation type asked for (the caller fixes it at 1).
 */
class FetchCoupleListRequest(
    val page: Int,
    val type: Int,
    val lateApi: LateApiHolder,
) : suspend FlowCollector<BaseResponse<CoupleList>>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<CoupleList>>) {
        // With page 42 and type 1, the body carries user_id 42 and type 1.
        val json = JSONObject().put("user_id", page).put("type", type)
        collector.emit(lateApi.api.coupleList(BaseRepository.toRequestBody(json)))
    }
}
