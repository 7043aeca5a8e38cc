/*
 * Holds the LiveData the edit-profile screen observes and a main-thread scope for profile updates.
 * updateUserInfo runs one request through mineApi.request and sends its single outcome to either
 * emptyLiveData or toastLiveData. userInfoLiveData, avatarLiveData, uploadErrorLiveData and
 * nicknameLiveData are exposed here for code outside this class, which sets them.
 */
package com.star.cosmo.mine.ui.settings

import app.mine.api.*
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.base.BaseViewModel
import app.common.async.LogUtils
import app.mine.ui.MineApiHolder
import com.star.cosmo.mine.bean.Avatar
import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.mine.bean.Nickname
import com.star.cosmo.mine.bean.UpdateUserInfoParam
import com.star.cosmo.mine.bean.UserInfoBean
import kotlinx.coroutines.flow.catch

/**
 * State of the edit-profile screen. The Java screen reads the *LiveData names, the Kotlin request
 * functions write the shorter ones: both name the same LiveData.
 */
class MineGeneralViewModel(@JvmField val mineApi: MineApiHolder) : BaseViewModel() {

    /** The scope of this model's requests, on the main thread; cancelled with the model. */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Cancels pending updates when the model is cleared; without it a late answer would still be
     * set on LiveData that no screen observes.
     */
    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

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
        scope.launch {
            mineApi.request { emit(mineApi.api.updatePersonalInfo(param)) }
                .catch {
                    LogUtils.logError(it, "MineViewModel")
                    toastLiveData.value = "网络异常"
                }.collect {
                    // Example: code 200 with null data still posts a new Empty, so the screen's
                    // observer fires; code 500 posts the server's msg instead.
                    if (it.code == 200) {
                        emptyLiveData.value = it.data ?: Empty()
                    } else {
                        toastLiveData.value = it.msg
                    }
                }
        }
    }
}
