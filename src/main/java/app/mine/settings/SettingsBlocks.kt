/*
 * Coroutine blocks behind the settings screen's requests, each an object of the suspend
 * (CoroutineScope) -> Unit type, so it fits where a launch block is expected. Each block reads
 * viewModel.mineApi and builds a request flow whose producer runs on the IO dispatcher. It then
 * collects that flow on the caller's dispatcher and writes the outcome into one of the view
 * model's observable fields, the only state the blocks share. Thrown errors are logged under the
 * tag MineViewModel, and some blocks also publish a fixed text. The completion parameters are
 * never read.
 */
package app.mine.settings

import app.mine.api.*
import app.common.async.LogUtils
import app.mine.ui.CheckIsSetPasswordBlock
import app.mine.ui.CheckTransferDiamondsAuthBlock
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.mine.bean.IsSetPassword
import com.star.cosmo.mine.bean.IsWhiteList
import com.star.cosmo.mine.bean.SettingBean
import com.star.cosmo.mine.bean.UserCertification
import com.star.cosmo.mine.ui.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import org.json.JSONObject
import kotlin.coroutines.Continuation

/** Loads the real-name state into userCertification, or the message into certificationError. */
class LoadCertificationCoroutine(private val viewModel: SettingsViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.mineApi
        // catch sees only exceptions from the request producer upstream; an exception thrown
        // inside collect below is not caught there and propagates to the caller.
        api.request<BaseResponse<UserCertification>> { emit(api.api.getAndCheckUserCertification(api.body(JSONObject()))) }
            .catch {
                LogUtils.logError(it, "MineViewModel")
                viewModel.certificationError.value = "网络异常"
            }.collect {
                val data = it.data
                // Both conditions must hold: a 200 answer with null data still goes to
                // certificationError, carrying the server's msg.
                if (it.code == 200 && data != null) {
                    viewModel.userCertification.value = data
                } else {
                    viewModel.certificationError.value = it.msg
                }
            }
    }
}

/** Loads whether the user may give diamonds away into isWhiteList. */
class LoadWhiteListCoroutine(private val viewModel: SettingsViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.mineApi
        // The auth-check block is built around api and invoked with this flow's collector, so
        // whatever it emits becomes the response collected below.
        api.request<BaseResponse<*>> { CheckTransferDiamondsAuthBlock(api)(this) }
            .catch { LogUtils.logError(it, "MineViewModel") }
            .collect {
                if (it.code == 200) {
                    // A 200 whose data is null or not an IsWhiteList falls back to a default
                    // IsWhiteList(), so this path never publishes null; a thrown error above is
                    // only logged and leaves both fields untouched.
                    viewModel.isWhiteList.value = (it.data as? IsWhiteList) ?: IsWhiteList()
                } else {
                    viewModel.toastMessage.value = it.msg
                }
            }
    }
}

/** Loads whether the password of passwordType (1: gift diamonds) is set into isSetPassword. */
class RefreshSettingsCoroutine(
    private val viewModel: SettingsViewModel,
    private val passwordType: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.mineApi
        // Same pattern as the white-list load: passwordType is handed to the check block, which
        // emits into this request.
        api.request<BaseResponse<*>> { CheckIsSetPasswordBlock(passwordType, api)(this) }
            .catch { LogUtils.logError(it, "MineViewModel") }
            .collect {
                if (it.code == 200) {
                    // Data that is missing or of another type becomes a default IsSetPassword().
                    viewModel.isSetPassword.value = (it.data as? IsSetPassword) ?: IsSetPassword()
                } else {
                    viewModel.toastMessage.value = it.msg
                }
            }
    }
}

/** Loads the privacy switches into settingList (the name says save; it is the load). */
class SaveSettingsCoroutine(private val viewModel: SettingsViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.mineApi
        api.request<BaseResponse<List<SettingBean>>> { emit(api.api.getUserProfile(api.body(JSONObject()))) }
            .catch { LogUtils.logError(it, "MineViewModel") }
            .collect {
                if (it.code == 200) {
                    // A null list becomes emptyList(), so a 200 with no data publishes an empty
                    // list rather than null.
                    viewModel.settingList.value = it.data ?: emptyList()
                } else {
                    viewModel.toastMessage.value = it.msg
                }
            }
    }
}

/** Saves one privacy switch. */
class UpdateSettingCoroutine(
    private val viewModel: SettingsViewModel,
    private val profileFlag: Int,
    private val value: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates straight to the view model's setUserProfile with both values unchanged; no flow or
     * error handling is added here.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setUserProfile(profileFlag, value)
}

/** Sends the code to the user's phone (v1/user/send_code_to_user); codeState marks it sent. */
class SendCodeCoroutine(private val viewModel: SettingsViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.mineApi
        api.request<BaseResponse<String>> { emit(api.api.sendCodeToUser(api.body(JSONObject()))) }
            .catch {
                LogUtils.logError(it, "MineViewModel")
                viewModel.toastMessage.value = "网络异常"
            }.collect {
                if (it.code == 200) {
                    // Both fields are written only on a 200, and null data becomes an empty
                    // string; a failure leaves codeState as it was.
                    viewModel.codeState.value = "sent"
                    viewModel.sendCodeResult.value = it.data ?: ""
                } else {
                    viewModel.toastMessage.value = it.msg
                }
            }
    }
}

/** Sets a password of the given type (1: gift diamonds) with the SMS code; the answer goes to setPasswordResult. */
class SetPasswordCoroutine(
    private val viewModel: SettingsViewModel,
    private val code: String,
    private val password: String,
    private val mode: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.mineApi
        // The body carries code, password and the numeric mode under the key type.
        val json = JSONObject()
        json.put("code", code)
        json.put("password", password)
        json.put("type", mode)
        api.request<BaseResponse<String>> { emit(api.api.setUserPassword(api.body(json))) }
            .catch {
                LogUtils.logError(it, "MineViewModel")
                viewModel.setPasswordResult.value = "网络异常"
            }.collect {
                // Every outcome lands in setPasswordResult: the literal success on 200, otherwise
                // the server's msg, or the fixed text from catch on a thrown error, so observers
                // compare against success.
                viewModel.setPasswordResult.value = if (it.code == 200) "success" else it.msg
            }
    }
}

/** Confirms a finished face verification (v1/login/queryFaceRecord) into emptyResult. */
class SubmitFaceOrderBlock(
    private val viewModel: SettingsViewModel,
    private val orderNo: String,
    private val nonce: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.mineApi
        // The body carries order_no and nonce as given.
        val json = JSONObject()
        json.put("order_no", orderNo)
        json.put("nonce", nonce)
        api.request<BaseResponse<Empty>> { emit(api.api.queryFaceRecord(api.body(json))) }
            .catch {
                LogUtils.logError(it, "MineViewModel")
                viewModel.errorMessage.value = "网络异常"
            }.collect {
                if (it.code == 200) {
                    // A 200 with null data still publishes a fresh Empty(), so every success
                    // writes emptyResult.
                    viewModel.emptyResult.value = it.data ?: Empty()
                } else {
                    viewModel.errorMessage.value = it.msg
                }
            }
    }
}
