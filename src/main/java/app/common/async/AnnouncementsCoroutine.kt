/*
 * Flow body that requests announcements with an empty JSON payload and emits the single response.
 */
package app.common.async

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun FlowCollector<BaseResponse<*>>.announcementsCoroutine(repository: ApiViewModel) {
    emit(repository.api.announcements(repository.body(JSONObject())))
}
