/*
 * Runs the Mine tab's three loads. Each one launches its own coroutine, which hands this model
 * (and, for the counts, the caller's callback) to a request block. userInfo and liveRoomId are the
 * LiveData the fragment observes, and scope is the one place all requests run.
 */
package com.star.cosmo.mine.ui

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.base.BaseViewModel
import app.mine.ui.FetchRelationStatisticsBlock
import app.mine.ui.GetUserInfoBlock
import app.mine.ui.GetUserIsLiveRoomBlock
import app.mine.ui.MineApiHolder
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.bean.RelationStatistics
import com.star.cosmo.mine.bean.UserInfoBean

/**
 * Data of the Mine tab: the user's profile, whether the user has a live room, and the relation
 * counts.
 */
class MineViewModel(val apiHolder: MineApiHolder) : BaseViewModel() {

    /** The scope of this model's requests, on the main thread; cancelled with the model. */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Cancels any requests still running when the model is cleared. Because the scope uses a
     * SupervisorJob, one failed request does not cancel the others.
     */
    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    @JvmField val userInfo = MutableLiveData<UserInfoBean>()

    /** The user's live room id, 0 when there is none. */
    @JvmField val liveRoomId = MutableLiveData<Int>()

    /**
     * Calls may repeat freely: each one launches a new request without cancelling an earlier one.
     */
    fun loadUserInfo() {
        scope.launch { GetUserInfoBlock(this@MineViewModel)() }
    }

    fun loadLiveRoom() {
        scope.launch { GetUserIsLiveRoomBlock(this@MineViewModel)() }
    }

    fun loadRelationStatistics(callback: LiveRequestCallback<RelationStatistics>) {
        scope.launch { FetchRelationStatisticsBlock(this@MineViewModel, callback)() }
    }
}
