package app.mine.settings

import app.mine.repository.GetUserInfoRequest
import com.star.cosmo.mine.ui.settings.MineGeneralViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * 获取用户信息
 */
suspend fun MineGeneralViewModel.getUserInfo(){

    mineApi.request(GetUserInfoRequest(mineApi, null))
        .catch {  }
        .collect {
            // Set on any reply code, so data may be null here.
            userInfo.value = it.data
        }
}
