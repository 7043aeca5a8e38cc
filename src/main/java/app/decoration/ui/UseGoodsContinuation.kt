/*
 * Wraps the use call in a cold Flow that sends only goods_id and emits one response each time it
 * is collected.
 */
package app.decoration.ui

import app.mine.api.*

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

fun useGoods(goodsId: Int, repository: DecorationRepository): Flow<BaseResponse<*>> {
    return flow {
        val params = JSONObject()
        params.put("goods_id", goodsId)
        emit(repository.getApi().useGoods(repository.body(params)))
    }
}
