/*
 * Runs account calls in viewModelScope through AccountRepository in two ways. Sign-in calls go
 * through answer, which turns any thrown error into "网络异常" on errorMessage; their results then
 * land on loginData, codeSent or errorMessage for the activity's observers. The other calls go
 * through request, which hands either the answer or the thrown exception to a per-call
 * LiveRequestCallback.
 */
package com.valtedor.account.ui.verify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.LoginUserInfoBean
import com.star.cosmo.common.ktx.LiveRequestCallback
import data.AccountRepository
import event.ResultEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import model.VerifyResult

/**
 * The account screens' view model: sign-in, SMS codes, the identity check, the new mobile, the
 * login password and account deletion, all through [repository].
 */
class SmsViewModel(@JvmField val repository: AccountRepository) : BaseViewModel() {
    /** Set when the login password was changed. */
    @JvmField
    val resultData = MutableLiveData<ResultEvent>()

    /** A refused request's message, or "网络异常". */
    @JvmField
    val errorMessage = MutableLiveData<String>()

    /** The signed-in session after a successful login. */
    @JvmField
    val loginData = MutableLiveData<LoginUserInfoBean>()

    /** The server's word after a sign-in code was sent. */
    @JvmField
    val codeSent = MutableLiveData<String>()

    /** Sends a sign-in code to [phone]; a refusal goes to [errorMessage]. */
    fun sendLoginCode(phone: String) {
        // viewModelScope runs on the main thread, so setting .value directly is allowed. A null
        // from answer means the error was already posted, so the coroutine just stops.
        viewModelScope.launch {
            val response = answer { repository.sendSmsCode(phone) } ?: return@launch
            if (response.code == 200) {
                // On code 200 the server's data is shown, falling back to msg when data is null.
                codeSent.value = response.data ?: response.msg
            } else {
                errorMessage.value = response.msg
            }
        }
    }

    /** Sends a code to the signed-in user's own phone. */
    fun sendCode(callback: LiveRequestCallback<String>) = request(callback) { repository.sendCodeToUser() }

    /** Checks the code sent to the signed-in user's phone. */
    fun submitCode(code: String, callback: LiveRequestCallback<String>) =
        request(callback) { repository.checkCode(code) }

    /** Binds [phone], checked with the code sent to it. */
    fun submitPhone(phone: String, code: String, callback: LiveRequestCallback<VerifyResult>) =
        request(callback) { repository.changeMobile(phone, code) }

    /**
     * Deletes the account, and the answer or the failure goes to callback like the calls above.
     */
    fun logoffAccount(callback: LiveRequestCallback<VerifyResult>) = request(callback) { repository.logoff() }

    /** Signs in with a phone and the code sent to it. */
    fun smsLogin(phone: String, code: String) {
        viewModelScope.launch { login { repository.smsLogin(phone, code) } }
    }

    /** Runs a sign-in call: the session goes to [loginData], a refusal to [errorMessage]. */
    suspend fun login(call: suspend () -> BaseResponse<LoginUserInfoBean>) {
        val response = answer(call) ?: return
        // A 200 without data still counts as a refusal and sends msg to errorMessage.
        if (response.code == 200 && response.data != null) {
            loginData.value = response.data
        } else {
            errorMessage.value = response.msg
        }
    }

    /** The answer of [call], or null after "网络异常" went to [errorMessage]. */
    suspend fun <T> answer(call: suspend () -> BaseResponse<T>): BaseResponse<T>? =
        try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorMessage.value = "网络异常"
            null
        }

    /** Runs [call] in this model's scope and posts its answer, or its failure, to [callback]. */
    fun <T> request(callback: LiveRequestCallback<T>, call: suspend () -> BaseResponse<T>) {
        viewModelScope.launch {
            val response = try {
                call()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The exception takes the place of the answer, and return@launch keeps the
                // callback from also receiving a response.
                callback.postValue(e)
                return@launch
            }
            callback.postValue(response)
        }
    }
}
