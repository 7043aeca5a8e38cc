/*
 * Wraps a raffle draw in a cold Flow emitting one response per collection.
 */
package app.decoration.ui

import app.mine.api.*

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

fun raffle(goodsId: Int, number: Int, consumeFrom: Int, repository: DecorationRepository): Flow<BaseResponse<*>> {
    return flow {
        val params = JSONObject()
        // Names differ on the wire: goodsId goes out as box_id, number as num and consumeFrom as
        // scene.
        params.put("box_id", goodsId)
        params.put("num", number)
        params.put("scene", consumeFrom)
        emit(repository.getApi().drawRaffle(repository.body(params)))
    }
}
