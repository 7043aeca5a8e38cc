/*
 * Puts the password type into a JSON object, has the holder turn it into a request body, and emits
 * the check endpoint's response unchanged into the given collector.
 */
package app.mine.ui

import app.mine.api.*
import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * 检查是否已设置指定类型的密码
 */
class CheckIsSetPasswordBlock(
    private val payPasswordType: Int,
    private val mineUserRepository: MineApiHolder
) {

    suspend operator fun invoke(flowCollector: FlowCollector<BaseResponse<*>>) {
        val jsonObject = JSONObject().apply {
            put("password_type", payPasswordType)
        }
        val api = mineUserRepository.api
        val body = mineUserRepository.body(jsonObject)
        // Nothing here catches errors from the call, so they reach the caller.
        flowCollector.emit(api.checkIsSetPassword(body))
    }
}
