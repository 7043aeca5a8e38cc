/*
 * Sends the params as a request body to the gift reward endpoint; the result is null when roomApi
 * is null.
 */
package room.dialog

import com.star.cosmo.common.bean.BaseResponse
import org.json.JSONObject
import room.api.giftReward

class GiftRewardCoroutine(
    val repository: ApiClient,
    val params: JSONObject
) {
    suspend fun await(): BaseResponse<*>? {
        return repository.roomApi?.giftReward(ApiClient.toRequestBody(params))
    }
}
