package com.star.cosmo.mine.ui.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.async.LogUtils
import app.mine.ui.MineApiHolder
import com.star.cosmo.mine.bean.Avatar
import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.mine.bean.Nickname
import com.star.cosmo.mine.bean.UpdateUserInfoParam
import com.star.cosmo.mine.bean.UserInfoBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * State of the edit-profile screen. The Java screen reads the *LiveData names, the Kotlin request
 * functions write the shorter ones: both name the same LiveData.
 */
class MineGeneralViewModel(@JvmField val mineApi: MineApiHolder) : BaseViewModel() {

    @JvmField val userInfoLiveData = MutableLiveData<UserInfoBean>()
    @JvmField val avatarLiveData = MutableLiveData<Avatar>()
    @JvmField val uploadErrorLiveData = MutableLiveData<String>()
    @JvmField val nicknameLiveData = MutableLiveData<Nickname>()
    @JvmField val nicknameErrorLiveData = MutableLiveData<String>()
    @JvmField val emptyLiveData = MutableLiveData<Empty>()
    @JvmField val toastLiveData = MutableLiveData<String>()

    val userInfo get() = userInfoLiveData
    val avatarResult get() = avatarLiveData
    val avatarError get() = uploadErrorLiveData
    val nicknameResult get() = nicknameLiveData
    val nicknameError get() = nicknameErrorLiveData

    /**
     * Sends the changed profile fields; success posts emptyLiveData (the screen reloads), any
     * other answer its message to toastLiveData.
     */
    fun updateUserInfo(param: UpdateUserInfoParam) {
        viewModelScope.launch {
            mineApi.request { emit(mineApi.api.updatePersonalInfo(param)) }
                .catch {
                    LogUtils.logError(it, "MineViewModel")
                    toastLiveData.value = "网络异常"
                }.collect {
                    if (it.code == 200) {
                        emptyLiveData.value = it.data ?: Empty()
                    } else {
                        toastLiveData.value = it.msg
                    }
                }
        }
    }
}
