package app.common.async

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Requests a diamond compensation with an empty JSON body and emits the one response.
 */
internal suspend fun FlowCollector<BaseResponse<*>>.compensateDiamondsCoroutine(repository: ApiViewModel){
    val json = JSONObject()
    emit(repository.api.compensateDiamonds(repository.body(json)))
}
