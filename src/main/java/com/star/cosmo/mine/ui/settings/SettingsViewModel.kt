/*
 * Holds the LiveData that the security, wallet password, real-name and privacy screens observe,
 * and runs their requests in this model's own main-thread coroutine scope. saveSettings passes the
 * model itself to a coroutine body, which can then write its results into these fields. Because
 * the scope is cancelled in onCleared, none of this model's requests keeps running after the model
 * is gone.
 */
package com.star.cosmo.mine.ui.settings

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.base.BaseViewModel
import app.mine.settings.SaveSettingsCoroutine
import app.mine.ui.MineApiHolder
import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.mine.bean.FaceAuthData
import com.star.cosmo.mine.bean.IsSetPassword
import com.star.cosmo.mine.bean.IsWhiteList
import com.star.cosmo.mine.bean.SettingBean
import com.star.cosmo.mine.bean.UserCertification

/**
 * State of the security, wallet-password, real-name and privacy screens.
 */
class SettingsViewModel(@JvmField val mineApi: MineApiHolder) : BaseViewModel() {

    /** The scope of this model's requests, on the main thread; cancelled with the model. */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * The SupervisorJob in the scope stops one failed request from cancelling its siblings until
     * this point.
     */
    override fun onCleared() {
        super.onCleared()
        // Once cancelled, the scope starts no new work, so a launch made after clearing never runs
        // its body.
        scope.cancel()
    }

    @JvmField val userCertification = MutableLiveData<UserCertification>()
    @JvmField val certificationError = MutableLiveData<String>()
    @JvmField val certification = MutableLiveData<UserCertification>()
    @JvmField val isSetPassword = MutableLiveData<IsSetPassword>()
    @JvmField val isWhiteList = MutableLiveData<IsWhiteList>()
    @JvmField val sendCodeResult = MutableLiveData<String>()
    @JvmField val setPasswordResult = MutableLiveData<String>()

    /** Set once a verification code was requested for the wallet password. */
    @JvmField val codeState = MutableLiveData<String>()
    @JvmField val settingList = MutableLiveData<List<SettingBean>>()
    @JvmField val faceAuthData = MutableLiveData<FaceAuthData>()
    @JvmField val emptyResult = MutableLiveData<Empty>()
    @JvmField val errorMessage = MutableLiveData<String>()
    @JvmField val toastMessage = MutableLiveData<String>()
    @JvmField val loadingMessage = MutableLiveData<String>()

    /** Reloads the privacy settings (v1/user/get_user_profile). */
    fun saveSettings() {
        // The body is called with the launched coroutine's scope, and gets this model so it can
        // fill the LiveData fields; its second argument is null.
        scope.launch { SaveSettingsCoroutine(this@SettingsViewModel, null)(this) }
    }
}
