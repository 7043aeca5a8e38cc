/*
 * As a suspend block on a FlowCollector, it posts {"user_id": type} as the request body and emits
 * the single response to the collector, whatever its code.
 */
package moduleinit

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.main.bean.CoupleList
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import app.repository.BaseRepository

/**
 * Request block of MainViewModel.checkCoupleLink: asks for the couple (CP) linked to a user. The
 * caller (RelationActivity, through fetchCoupleLinkUser) passes that user's id as [type].
 */
class CheckCoupleRequest(
    val type: Int,
    val lateApi: LateApiHolder,
) : suspend FlowCollector<BaseResponse<CoupleList.Couple>>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<CoupleList.Couple>>) {
        val json = JSONObject().put("user_id", type)
        // An exception thrown by the call is not caught here and reaches whoever collects the
        // flow.
        collector.emit(lateApi.api.checkCouple(BaseRepository.toRequestBody(json)))
    }
}
