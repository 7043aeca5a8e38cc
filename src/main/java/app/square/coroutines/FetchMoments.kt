/*
 * Loads moments through MomentListCoroutine after a 300 ms pause. On a non-200 code or a thrown
 * failure it sets momentsError, and on success it sets momentsData. loadState is set to HIDE on
 * every path.
 */
package app.square.coroutines

import android.util.Log
import com.star.cosmo.common.ktx.toJson
import com.star.cosmo.square.data.MomentListParam
import com.star.cosmo.square.ui.SquareRecommondViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import state.LoadState

suspend fun fetchMoments(
    model: SquareRecommondViewModel,
    params: MomentListParam
) {

    delay(300)
    model.repository.request(MomentListCoroutine(model.repository, params))
        .catch {
            // The failure is logged as JSON before the fixed error text is shown.
            Log.e("Square", "failure:${it.toJson()}")
            it.printStackTrace()
            model.momentsError.value = "网络异常"
            model.loadState.value = LoadState.HIDE
        }.collect {
            if (it.code != 200) {
                model.momentsError.value = it.msg
            } else {
                // !! throws if a 200 response has no data.
                model.momentsData.value = it.data!!
            }
            model.loadState.value = LoadState.HIDE
        }
}
