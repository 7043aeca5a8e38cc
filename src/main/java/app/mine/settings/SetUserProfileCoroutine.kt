/*
 * Sends the user's gender and age through mineApi, and reacts only to responses whose code is not
 * 200.
 */
package app.mine.settings

import app.common.async.LogUtils
import toast.ToastHelper
import app.mine.repository.SetUserProfileRequest
import com.star.cosmo.mine.ui.settings.SettingsViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

suspend fun SettingsViewModel.setUserProfile(gender: Int,age:Int){

    // Exceptions in the flow are logged under the MineViewModel tag and not rethrown.
    mineApi.request(SetUserProfileRequest(gender, age, mineApi, null))
        .catch { LogUtils.logError(it,"MineViewModel") }
        .collect {
            // For example, code 500 calls saveSettings and shows msg, while a 200 response does
            // nothing here.
            if (it.code!=200) {
                saveSettings()
                ToastHelper.showToast(it.msg)
            }
        }
}
