/*
 * Suspend block run in a coroutine after face verification: it asks the server again for the
 * user's certification and puts the record into certification or the message into errorMessage.
 */
package settings

import app.mine.api.*
import app.common.async.LogUtils
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.mine.bean.UserCertification
import com.star.cosmo.mine.ui.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import org.json.JSONObject
import kotlin.coroutines.Continuation

/** After a face verification: reloads the real-name state into certification. */
class SettingsRefreshBlock(private val viewModel: SettingsViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * scope isn't read; the request runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.mineApi
        // The endpoint gets an empty JSON object as body.
        api.request<BaseResponse<UserCertification>> { emit(api.api.getAndCheckUserCertification(api.body(JSONObject()))) }
            .catch {
                LogUtils.logError(it, "MineViewModel")
                viewModel.errorMessage.value = "网络异常"
            }.collect {
                val data = it.data
                // Code 200 with null data is treated as a failure.
                if (it.code == 200 && data != null) {
                    viewModel.certification.value = data
                } else {
                    viewModel.errorMessage.value = it.msg
                }
            }
    }
}
