/*
 * A suspend lambda object: invoke turns params into a request body and calls the API, and a null
 * roomApi yields null without any request.
 */
package room.dialog

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.GamePointConfig
import org.json.JSONObject
import room.api.getRedemptionList

/** An activity's redemption list (body: activity_id, page_size, page_index), as executeRequest runs it. */
class RedemptionRequest(private val api: ApiClient, private val params: JSONObject) :
    suspend () -> BaseResponse<GamePointConfig>? {
    override suspend fun invoke(): BaseResponse<GamePointConfig>? =
        api.roomApi?.getRedemptionList(ApiClient.toRequestBody(params))
}
