/*
 * Loads one user's profile and flips the signed-in user's follow state for that user, publishing
 * the results as LiveData for the home page to observe. fetchUserInfo fills userInfo and seeds
 * attention from the profile. toggleAttention reads attention to choose follow or unfollow, and
 * writes back the flipped value only when the server accepts. Every refusal or exception ends in
 * errorMessage. Both methods run on viewModelScope, so unfinished requests stop when the ViewModel
 * is cleared.
 */
package com.star.cosmo.main.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.async.LogUtils
import app.main.attention
import app.main.cancelAttention
import app.repository.BaseRepository
import com.star.cosmo.room.bean.OtherUserInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import moduleinit.LateApiHolder
import org.json.JSONObject

/**
 * ViewModel of the user home page (PersonalHomePageActivity and its profile tab), built by the Hilt
 * ViewModel factory (app.di.ViewModelFactory) with its repository: the user shown, and following
 * or unfollowing them.
 */
class MainUserViewModel(@JvmField val repository: LateApiHolder) : BaseViewModel() {

    /** The user the page shows. */
    @JvmField
    val userInfo = MutableLiveData<OtherUserInfo>()

    /** Whether the signed-in user follows the user shown. */
    @JvmField
    val attention = MutableLiveData<Boolean>()

    /** The server's message when a request is refused, 网络异常 when it fails. */
    @JvmField
    val errorMessage = MutableLiveData<String>()

    /**
     * Only code 200 with non-null data updates the user and its follow flag. A 200 with no data
     * reports response.msg as an error, and userInfo keeps its previous value.
     */
    fun fetchUserInfo(userId: Int) {
        viewModelScope.launch {
            try {
                val response = repository.api.otherUserInfo(BaseRepository.toRequestBody(JSONObject().put("user_id", userId)))
                val user = response.data
                if (response.code == 200 && user != null) {
                    userInfo.value = user
                    attention.value = user.is_attention
                } else {
                    errorMessage.value = response.msg
                }
            } catch (e: Exception) {
                LogUtils.logError(e, "MainUserViewModel")
                errorMessage.value = "网络异常"
            }
        }
    }

    /** Follows the user, or unfollows them when followed already. */
    fun toggleAttention(userId: Int) {
        // The state is read once before launching, so the request chosen and the value written
        // back rest on the same snapshot. For example, true sends cancelAttention and, on code
        // 200, writes false. A null value (profile not loaded yet) counts as not following, so the
        // first tap follows.
        val following = attention.value == true
        viewModelScope.launch {
            (if (following) repository.cancelAttention(userId) else repository.attention(userId)).catch {
                // Flow.catch only covers errors raised upstream of it, that is, while building or
                // running the request flow.
                LogUtils.logError(it, "MainUserViewModel")
                errorMessage.value = "网络异常"
            }.collect {
                if (it.code == 200) {
                    attention.value = !following
                } else {
                    errorMessage.value = it.msg
                }
            }
        }
    }
}
