/*
 * Wraps one page of a user's backpack query in a cold Flow that emits the single response each
 * time it is collected.
 */
package app.decoration.ui

import app.mine.api.*

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

fun loadUserBackpack(userId: Int, type: Int, page: Int, repository: DecorationRepository): Flow<BaseResponse<*>> {
    return flow {
        val params = JSONObject()
        params.put("user_id", userId)
        params.put("goods_type", type)
        // Status is always 0 and page size always 20; only user, goods type and page vary between
        // calls.
        params.put("status", 0)
        params.put("page", page)
        params.put("page_size", 20)
        emit(repository.getApi().getBackpack(repository.body(params)))
    }
}
