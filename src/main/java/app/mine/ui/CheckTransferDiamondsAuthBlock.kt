/*
 * Builds a request body from an empty JSON object, calls checkTransferDiamondsAuth with it, and
 * emits the response unchanged into the given collector.
 */
package app.mine.ui

import app.mine.api.*
import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * 检查用户是否有转赠钻石权限
 */
class CheckTransferDiamondsAuthBlock(
    private val mineUserRepository: MineApiHolder
) {

    suspend operator fun invoke(flowCollector: FlowCollector<BaseResponse<*>>) {
        val jsonObject = JSONObject()
        val api = mineUserRepository.api
        val body = mineUserRepository.body(jsonObject)
        flowCollector.emit(api.checkTransferDiamondsAuth(body))

    }
}
