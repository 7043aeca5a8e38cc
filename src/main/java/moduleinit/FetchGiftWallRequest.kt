/*
 * As a suspend block on a FlowCollector, it posts the page number and page size, then emits the
 * one response to the collector.
 */
package moduleinit

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.main.bean.GiftWall
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import app.repository.BaseRepository

/**
 * Request block of MainViewModel.fetchGiftWall: one page of the gifts the caller has received.
 */
class FetchGiftWallRequest(
    val size: Int,
    val page: Int,
    val lateApi: LateApiHolder,
) : suspend FlowCollector<BaseResponse<GiftWall>>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<GiftWall>>) {
        // Page 2 with size 20 sends page 2 and page_size 20.
        val json = JSONObject().put("page", page).put("page_size", size)
        collector.emit(lateApi.api.giftWall(BaseRepository.toRequestBody(json)))
    }
}
