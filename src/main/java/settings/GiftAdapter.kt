package settings

import app.mine.api.*
import android.view.View
import app.common.async.LogUtils
import binding.ItemChildClickListener
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.mine.bean.FaceAuthData
import com.star.cosmo.mine.ui.settings.RealNameAuthenticationActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * "开始认证" on the real-name screen: checks the name and id number, then asks for a face
 * verification order (v1/login/getAdvFaceId) into faceAuthData.
 */
class GiftAdapter(private val activity: RealNameAuthenticationActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        val binding = activity.binding as ItemChildClickListener
        val name = binding.accountEditText.text?.toString()?.trim() ?: ""
        val idNumber = binding.idEditText1.text?.toString()?.trim() ?: ""
        val viewModel = activity.settingsViewModel
        if (name.isEmpty()) {
            viewModel.toastMessage.value = "请输入真实姓名"
            return
        }
        if (idNumber.isEmpty()) {
            viewModel.toastMessage.value = "请输入身份证号"
            return
        }
        activity.getLoadingDialog().toggleVisibility(true)
        val api = viewModel.mineApi
        viewModel.scope.launch {
            val json = JSONObject()
            json.put("name", name)
            json.put("id_card", idNumber)
            api.request<BaseResponse<FaceAuthData>> { emit(api.api.getAdvFaceId(api.body(json))) }
                .catch {
                    LogUtils.logError(it, "MineViewModel")
                    viewModel.errorMessage.value = "网络异常"
                }.collect {
                    val data = it.data
                    if (it.code == 200 && data != null) {
                        viewModel.faceAuthData.value = data
                    } else {
                        viewModel.errorMessage.value = it.msg
                    }
                }
        }
    }
}
