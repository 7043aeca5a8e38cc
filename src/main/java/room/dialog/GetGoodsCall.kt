/*
 * Posts the given JSON object as a request body to the goods-index endpoint. The result is null
 * when roomApi is null.
 */
package room.dialog

import com.star.cosmo.common.bean.BaseResponse
import org.json.JSONObject
import room.api.getGoodsIndex

class OpenBox(
    private val repository: ApiClient,
    private val json: JSONObject
) {

    suspend operator fun invoke(): BaseResponse<*>? {
        return repository.roomApi?.getGoodsIndex(ApiClient.toRequestBody(json))
    }
}
