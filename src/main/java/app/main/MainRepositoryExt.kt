/*
 * Adds main-screen requests to LateApiHolder: each builds its Flow with request, whose block emits
 * the one answer of a single api call. Every body is a JSON object made into a request body by
 * BaseRepository.toRequestBody; follow and unfollow send the user id under attention_id, and the
 * other two send the empty object {}.
 */
package app.main

import app.repository.BaseRepository
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.FirstCharge
import com.star.cosmo.main.bean.ChannelPop
import com.star.cosmo.mine.bean.Empty
import kotlinx.coroutines.flow.Flow
import moduleinit.LateApiHolder
import org.json.JSONObject

/** 关注: follows a user; the answer carries no data. */
fun LateApiHolder.attention(userId: Int): Flow<BaseResponse<Empty>> = request {
    emit(api.attention(BaseRepository.toRequestBody(JSONObject().put("attention_id", userId))))
}

/** 取消关注 */
fun LateApiHolder.cancelAttention(userId: Int): Flow<BaseResponse<Empty>> = request {
    emit(api.cancelAttention(BaseRepository.toRequestBody(JSONObject().put("attention_id", userId))))
}

/** 首充礼包: the first-recharge packs the caller may still buy (empty once one is bought). */
fun LateApiHolder.firstRechargeList(): Flow<BaseResponse<FirstCharge>> = request {
    emit(api.firstRechargeList(BaseRepository.toRequestBody(JSONObject())))
}

/** Whether the bind-channel pop-up is to be shown (no channel bound and not closed before). */
fun LateApiHolder.channelPopState(): Flow<BaseResponse<ChannelPop>> = request {
    emit(api.channelPopState(BaseRepository.toRequestBody(JSONObject())))
}
