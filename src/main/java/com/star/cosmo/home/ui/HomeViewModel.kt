package com.star.cosmo.home.ui

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.common.async.LogUtils
import app.home.HomeRepository
import com.star.cosmo.home.bean.PartyListBean
import com.star.cosmo.home.bean.QuickMultipleEntity
import state.LoadState

/**
 * ViewModel of the home screens, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with
 * its repository. [refreshHome] loads the party page (banner row, category tabs); [loadRooms] loads
 * the next page of one category's rooms.
 */
class HomeViewModel(@JvmField val repository: HomeRepository) : BaseViewModel() {

    /** Load state of the party page. */
    @JvmField
    val stateData = MutableLiveData<LoadState>()

    /** The party page's rows: element 0 the banner row, element 1 the category tabs. */
    @JvmField
    val listData = MutableLiveData<List<QuickMultipleEntity>>()

    /** The same two under the names of the party page's other copy (HomeFragment3). */
    @JvmField
    val loadState = stateData

    @JvmField
    val homeList = listData

    /** The home container's data (HomeFragment2 observes it and leaves it as it is). */
    @JvmField
    val homeData = MutableLiveData<Any>()

    /** Rooms of each category loaded so far, by category id. */
    @JvmField
    val roomList = MutableLiveData<Map<Int, RoomPage>>(emptyMap())

    /** An error message of the last load. */
    @JvmField
    val errorMessage = MutableLiveData<String>()

    /** The rooms of one category loaded so far and the next page to ask for. */
    data class RoomPage(val rooms: List<PartyListBean.Room>, val nextPage: Int, val ended: Boolean)

    suspend fun refreshHome() {
        stateData.value = LoadState.LOADING
        try {
            val banners = repository.getRoomBanner()
            val categories = repository.getRoomCategory()
            if (categories.code != 200) {
                errorMessage.value = categories.msg
                stateData.value = LoadState.ERROR
                listData.value = emptyList()
                return
            }
            val tabs = categories.data ?: emptyList()
            listData.value = listOf(
                QuickMultipleEntity(QuickMultipleEntity.BANNER, bannerList = banners.data?.list),
                QuickMultipleEntity(QuickMultipleEntity.CATEGORY, tabList = tabs),
            )
            stateData.value = if (tabs.isEmpty()) LoadState.NO_DATA else LoadState.HIDE
        } catch (e: Exception) {
            LogUtils.logError(e, "HomeViewModel")
            errorMessage.value = "网络异常"
            stateData.value = LoadState.ERROR
            listData.value = emptyList()
        }
    }

    /**
     * Loads the next page of a category's rooms ([fromStart] starts over at page 1) and tells
     * [callback] whether the list has more.
     */
    suspend fun loadRooms(categoryId: Int, pageSize: Int, fromStart: Boolean, callback: (Boolean?) -> Unit) {
        val current = roomList.value?.get(categoryId)
        val page = if (fromStart || current == null) 1 else current.nextPage
        try {
            val response = repository.getPartyList(categoryId, page, pageSize)
            if (response.code != 200) {
                errorMessage.value = response.msg
                callback(null)
                return
            }
            val data = response.data
            val rooms = (if (page == 1) emptyList() else current?.rooms ?: emptyList()) + (data?.list ?: emptyList())
            val ended = data?.is_ended ?: true
            roomList.value = (roomList.value ?: emptyMap()) + (categoryId to RoomPage(rooms, page + 1, ended))
            callback(!ended)
        } catch (e: Exception) {
            LogUtils.logError(e, "HomeViewModel")
            errorMessage.value = "网络异常"
            callback(null)
        }
    }
}
