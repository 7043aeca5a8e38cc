package com.star.cosmo.mine.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.mine.ui.FetchRelationStatisticsBlock
import app.mine.ui.GetUserInfoBlock
import app.mine.ui.GetUserIsLiveRoomBlock
import app.mine.ui.MineApiHolder
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.bean.RelationStatistics
import com.star.cosmo.mine.bean.UserInfoBean
import kotlinx.coroutines.launch

/**
 * Data of the Mine tab: the user's profile, whether the user has a live room, and the relation
 * counts.
 */
class MineViewModel(val apiHolder: MineApiHolder) : BaseViewModel() {

    val userInfo = MutableLiveData<UserInfoBean>()

    /** The user's live room id, 0 when there is none. */
    val liveRoomId = MutableLiveData<Int>()

    fun loadUserInfo() {
        viewModelScope.launch { GetUserInfoBlock(this@MineViewModel)() }
    }

    fun loadLiveRoom() {
        viewModelScope.launch { GetUserIsLiveRoomBlock(this@MineViewModel)() }
    }

    fun loadRelationStatistics(callback: LiveRequestCallback<RelationStatistics>) {
        viewModelScope.launch { FetchRelationStatisticsBlock(this@MineViewModel, callback)() }
    }
}
