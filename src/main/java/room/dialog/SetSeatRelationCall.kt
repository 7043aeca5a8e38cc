/*
 * Posts the given JSON object as a request body to the seat-relation endpoint. The result is null
 * when the repository's roomApi is null.
 */
package room.dialog

import com.star.cosmo.common.bean.BaseResponse
import org.json.JSONObject
import room.api.setSeatRelation

class SetSeatRelationCall(private val repository: ApiClient, private val json: JSONObject) {

    suspend operator fun invoke(): BaseResponse<*>? {
        return repository.roomApi?.setSeatRelation(ApiClient.toRequestBody(json))
    }

}
