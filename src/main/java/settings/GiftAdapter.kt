/*
 * Click handler of the real-name screen: it reads both inputs at tap time, shows the loading
 * dialog and runs the request in the view model's scope. The outcome goes to the view model's
 * LiveData, faceAuthData on success and errorMessage otherwise.
 */
package settings

import android.view.View
import androidx.lifecycle.viewModelScope
import app.common.async.LogUtils
import app.mine.api.getAdvFaceId
import binding.ItemChildClickListener
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.mine.bean.FaceAuthData
import com.star.cosmo.mine.ui.settings.RealNameAuthenticationActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * "开始认证" on the real-name screen: asks for a face verification order for the name and id
 * number entered (v1/login/getAdvFaceId) into faceAuthData.
 */
class GiftAdapter(private val activity: RealNameAuthenticationActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        val binding = activity.mBinding as ItemChildClickListener
        // Missing text becomes an empty string, and surrounding spaces are trimmed.
        val name = binding.accountEditText.text?.toString()?.trim() ?: ""
        val idNumber = binding.idEditText1.text?.toString()?.trim() ?: ""
        val viewModel = activity.settingsViewModel
        // The dialog is only shown here; nothing in this class hides it.
        activity.getLoadingDialog().toggleVisibility(true)
        val api = viewModel.mineApi
        // viewModelScope cancels the request when the view model is cleared.
        viewModel.viewModelScope.launch {
            val json = JSONObject()
            json.put("name", name)
            json.put("id_card", idNumber)
            // The body holds the keys name and id_card and goes through the api's body helper.
            api.request<BaseResponse<FaceAuthData>> { emit(api.api.getAdvFaceId(api.body(json))) }
                .catch {
                    // A thrown error is logged and reported to the screen as a network error
                    // message.
                    LogUtils.logError(it, "MineViewModel")
                    viewModel.errorMessage.value = "网络异常"
                }.collect {
                    val data = it.data
                    // A 200 answer without data counts as a failure and shows its msg.
                    if (it.code == 200 && data != null) {
                        viewModel.faceAuthData.value = data
                    } else {
                        viewModel.errorMessage.value = it.msg
                    }
                }
        }
    }
}
