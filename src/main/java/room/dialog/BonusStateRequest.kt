/*
 * Packs the bonus request as a suspend function object, so it can be handed to executeRequest like
 * a lambda. With a null roomApi it answers null without making a request.
 */
package room.dialog

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.BonusBean
import org.json.JSONObject
import room.api.getKabuBonusState

/** The treasure hunt's bonus pool state of a room (body: room_id), as executeRequest runs it. */
class BonusStateRequest(private val api: ApiClient, private val params: JSONObject) :
    suspend () -> BaseResponse<BonusBean>? {
    override suspend fun invoke(): BaseResponse<BonusBean>? =
        api.roomApi?.getKabuBonusState(ApiClient.toRequestBody(params))
}
