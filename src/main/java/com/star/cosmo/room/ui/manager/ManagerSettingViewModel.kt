/*
 * Holds the two lists the admin settings screen shows, which the screen's load writes and its
 * observers render into the two adapters.
 */
package com.star.cosmo.room.ui.manager

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.room.manager.ManagerSettingRepository
import com.star.cosmo.room.bean.OnlineUserBean

/**
 * The room's admin settings (built by the Hilt ViewModel factory with its repository): the admins
 * and the other users in the room, each one a candidate to make or unmake admin.
 */
class ManagerSettingViewModel(@JvmField val repository: ManagerSettingRepository) : BaseViewModel() {
    val admins = MutableLiveData<List<OnlineUserBean.User>>()
    val members = MutableLiveData<List<OnlineUserBean.User>>()
}
