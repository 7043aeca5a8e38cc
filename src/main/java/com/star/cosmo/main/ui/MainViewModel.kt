/*
 * Holds the results for the main screen and the user pages it opens as LiveData. Each request
 * starts in viewModelScope, so it stops when the view model is cleared. Most functions only launch
 * a request coroutine. fetchChannelPop and fetchFirstCharge instead collect a repository flow
 * here, log any error and publish only answers with code 200.
 */
package com.star.cosmo.main.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.async.LogUtils
import app.main.attentionCoroutine
import app.main.cancelAttentionCoroutine
import app.main.closeChannelDialog
import app.main.channelPopState
import app.main.firstRechargeList
import app.main.checkCoupleLink as checkCoupleLinkOf
import app.main.fetchCoupleList as fetchCoupleListPage
import app.main.fetchGiftWall as fetchGiftWallPage
import com.star.cosmo.common.bean.FirstCharge
import com.star.cosmo.main.bean.CoupleList
import com.star.cosmo.main.bean.GiftWall
import com.star.cosmo.mine.bean.Empty
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import moduleinit.LateApiHolder

/**
 * ViewModel of the main screen and the user pages it opens (relation screen, follow, gift wall),
 * built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its repository. The request
 * bodies are the coroutines in app.main; the functions here launch them in viewModelScope.
 */
class MainViewModel(val repository: LateApiHolder) : BaseViewModel() {

    /** The same repository under the name the app.main request coroutines use. */
    val lateApi: LateApiHolder
        get() = repository

    val errorMessage = MutableLiveData<String>()
    val attentionResult = MutableLiveData<Empty>()
    val cancelAttentionResult = MutableLiveData<Empty>()

    val coupleListResult = MutableLiveData<CoupleList>()
    val coupleLinkResult = MutableLiveData<CoupleList.Couple>()

    /** What RelationActivity observes: the same values as coupleListResult / coupleLinkResult. */
    val coupleListData: LiveData<CoupleList>
        get() = coupleListResult
    val checkCoupleData: LiveData<CoupleList.Couple>
        get() = coupleLinkResult

    val giftWallResult = MutableLiveData<GiftWall>()
    val giftWallError = MutableLiveData<String>()

    /** First-recharge packs still open to the user; an empty list once one is bought. */
    val firstCharge = MutableLiveData<FirstCharge>()

    fun attention(userId: Int) {
        // Each call launches its own coroutine, so two quick calls run two requests with no order
        // between them.
        viewModelScope.launch { attentionCoroutine(userId) }
    }

    fun cancelAttention(userId: Int) {
        viewModelScope.launch { cancelAttentionCoroutine(userId) }
    }

    /** RelationActivity: the couples of the user whose page it shows. */
    fun fetchCoupleList(userId: Int) {
        viewModelScope.launch { fetchCoupleListPage(userId) }
    }

    /** RelationActivity: the user's linked couple (the right-hand avatar). */
    fun fetchCoupleLinkUser(userId: Int) {
        viewModelScope.launch { checkCoupleLinkOf(userId) }
    }

    fun fetchGiftWall(page: Int, size: Int) {
        viewModelScope.launch { fetchGiftWallPage(page, size) }
    }

    /** The user closed the bind-channel pop-up without a code. */
    fun closeChannel() {
        viewModelScope.launch { closeChannelDialog() }
    }

    /** True when the bind-channel pop-up is to be shown. */
    val channelPop = MutableLiveData<Boolean>()

    fun fetchChannelPop() {
        viewModelScope.launch {
            // catch logs the error and ends the flow quietly, so a failure leaves channelPop unset
            // and the pop-up is not shown.
            repository.channelPopState().catch {
                LogUtils.logError(it, "MainViewModel")
            }.collect { response ->
                if (response.code == 200) {
                    // A show of 1 gives true; any other value, or a missing data, gives false.
                    channelPop.value = response.data?.show == 1
                }
            }
        }
    }

    fun fetchFirstCharge() {
        viewModelScope.launch {
            repository.firstRechargeList().catch {
                LogUtils.logError(it, "MainViewModel")
            }.collect { response ->
                if (response.code == 200) {
                    // A null data leaves the previous value, and an answer other than 200 is
                    // ignored without setting errorMessage.
                    response.data?.let { firstCharge.value = it }
                }
            }
        }
    }
}
