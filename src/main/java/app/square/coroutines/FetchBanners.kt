/*
 * Requests the banners and stores either the data or an error text in the view model. The load
 * state is hidden after any response.
 */
package app.square.coroutines

import android.util.Log
import com.star.cosmo.common.ktx.toJson
import com.star.cosmo.square.ui.SquareRecommondViewModel
import kotlinx.coroutines.flow.catch
import state.LoadState

suspend fun fetchBanners(model: SquareRecommondViewModel) {
    model.repository.request(FetchBannersRequest(model.repository))
        .catch {
            // Logs the throwable as JSON before printing its stack trace.
            Log.e("Square", "failure:${it.toJson()}")
            it.printStackTrace()
            // A thrown failure leaves loadState unchanged.
            model.bannersError.value = "网络异常"
        }.collect {
            if (it.code != 200) {
                model.bannersError.value = it.msg
            } else {
                model.bannersData.value = it.data!!
            }
            model.loadState.value = LoadState.HIDE
        }
}
