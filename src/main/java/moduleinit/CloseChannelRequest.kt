/*
 * As a suspend block on a FlowCollector, it posts an empty JSON object to closeChannelPop and
 * emits the one response to the collector; the call takes no parameters.
 */
package moduleinit

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.mine.bean.Empty
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import app.repository.BaseRepository

/**
 * Request block of MainViewModel.closeChannelDialog: tells the server not to show the bind-channel
 * pop-up again.
 */
class CloseChannelRequest(
    val lateApi: LateApiHolder,
) : suspend FlowCollector<BaseResponse<Empty>>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<Empty>>) {
        collector.emit(lateApi.api.closeChannelPop(BaseRepository.toRequestBody(JSONObject())))
    }
}
