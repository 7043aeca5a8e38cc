/*
 * Asks the api to drop a black-list entry and emits the one response to the collector. The request
 * body comes from viewModel.body, given JSON such as {"attention_id": 42} for itemId 42.
 */
package app.square.coroutines

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class RemoveBlackListCoroutine(
    private val itemId: Int,
    private val viewModel: SquareViewModel2
) {

    suspend fun invoke(collector: FlowCollector<BaseResponse<com.star.cosmo.square.data.Empty>>) = viewModel.api.removeBlackList(
        viewModel.body(
            JSONObject().apply {
                put("attention_id", itemId)
            })
    ).let { collector.emit(it) }
}
