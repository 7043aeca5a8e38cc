/*
 * Callable flow body that can be passed wherever a suspend collector function is expected,
 * emitting the compensateDiamonds response.
 */
package app.common.async

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class CompensateDiamondsCoroutine(private val repository: ApiViewModel) : suspend (FlowCollector<BaseResponse<String?>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<String?>>) {
    // The payload starts empty; no fields are added before the call.
    val json = JSONObject()
    collector.emit(repository.api.compensateDiamonds(repository.body(json)))
}
}
