/*
 * Requests a moment list after a short pause, then stores either the data or an error text in the
 * view model and hides the load state.
 */
package app.square.coroutines

import com.star.cosmo.square.data.MomentListParam
import com.star.cosmo.square.ui.SquareRecommondViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import state.LoadState

suspend fun fetchAttentionMoments(
    model: SquareRecommondViewModel,
    params: MomentListParam
) {
    // Waits 300 ms before the request starts.
    delay(300)
    model.repository.request(FetchAttentionMomentsRequest(model.repository, params))
        .catch {
            // catch only handles exceptions thrown upstream of it, not ones thrown inside collect.
            it.printStackTrace()
            model.momentsError.value = "网络异常"
            model.loadState.value = LoadState.HIDE
        }.collect {
            if (it.code != 200) {
                model.momentsError.value = it.msg
            } else {
                // A 200 response must carry data, since !! throws on null.
                model.momentsData.value = it.data!!
            }
            model.loadState.value = LoadState.HIDE
        }
}
