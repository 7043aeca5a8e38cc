/*
 * Flow body that sends the given code as the "code" field and emits the one bindChannelCode
 * response.
 */
package app.common.async

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * 绑定渠道
 */
internal suspend fun FlowCollector<BaseResponse<*>>.bindChannelCodeCoroutine(code: String,repository: ApiViewModel){
    emit(
        repository.api.bindChannelCode(repository.body(JSONObject().apply {
            put("code",code)
        }))
    )
}
