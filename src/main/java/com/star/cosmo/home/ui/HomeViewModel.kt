/*
 * Loads the home screens' data through the repository and publishes it in LiveData fields.
 * refreshHome fetches the banners and categories, builds the two party-page rows and sets the load
 * state. It then fetches the user's own live room and the latest world messages, and a failure
 * there never spoils the page. loadRooms pages through one category's rooms, keeps each category's
 * rooms so far in a map and reports through a callback whether more remain. Every LiveData here is
 * set through value, so these suspend functions must run on the main thread.
 */
package com.star.cosmo.home.ui

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.common.async.LogUtils
import app.home.HomeRepository
import com.star.cosmo.home.bean.PartyListBean
import com.star.cosmo.home.bean.QuickMultipleEntity
import com.star.cosmo.home.bean.RandomRoomBean
import globalmsg.GlobalMessage
import globalmsg.GlobalMessageManager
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

    /**
     * The same object as listData, so a value set on one is seen through both.
     */
    @JvmField
    val homeList = listData

    /** The home container's data (HomeFragment2 observes it and leaves it as it is). */
    @JvmField
    val homeData = MutableLiveData<Any>()

    /** Rooms of each category loaded so far, by category id. */
    @JvmField
    val roomList = MutableLiveData<Map<Int, RoomPage>>(emptyMap())

    /** The room the user has open, 0 when none (the footmark row shows 我的房间 or 创建房间). */
    @JvmField
    val liveRoomId = MutableLiveData(0)

    /** An error message of the last load. */
    @JvmField
    val errorMessage = MutableLiveData<String>()

    /** The rooms of one category loaded so far and the next page to ask for. */
    data class RoomPage(val rooms: List<PartyListBean.Room>, val nextPage: Int, val ended: Boolean)

    suspend fun refreshHome() {
        // Set before either request, so observers show loading while both run one after the other.
        stateData.value = LoadState.LOADING
        try {
            // The banners' answer is used as it comes; a null data gives the banner row a null
            // list.
            val banners = repository.getRoomBanner()
            val categories = repository.getRoomCategory()
            // Any category answer other than 200 fails the whole page: the message is published
            // and the list is emptied, so no stale rows stay.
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
            // With no categories the page shows the empty state, although the banner row is still
            // set.
            stateData.value = if (tabs.isEmpty()) LoadState.NO_DATA else LoadState.HIDE
            // Inner try: the live room and the messages are extras, so a failure there is only
            // logged. It does not reach the outer catch, which would mark the page failed and
            // clear it.
            try {
                loadLiveRoomAndMessages()
            } catch (e: Exception) {
                LogUtils.logError(e, "HomeViewModel")
            }
        } catch (e: Exception) {
            // Any exception from the banner or category request, such as a network failure, lands
            // here and empties the list.
            LogUtils.logError(e, "HomeViewModel")
            errorMessage.value = "网络异常"
            stateData.value = LoadState.ERROR
            listData.value = emptyList()
        }
    }

    /** The user's own live room and the latest world messages (handed to the global ticker). */
    private suspend fun loadLiveRoomAndMessages() {
        val live = repository.getUserIsLiveRoom()
        if (live.code == 200) {
            // A missing data or room_id gives 0, meaning no live room; an answer other than 200
            // leaves the previous value in place.
            liveRoomId.value = live.data?.get("room_id")?.asInt ?: 0
        }
        val top = repository.getTopMsg(TOP_MSG_COUNT)
        if (top.code == 200) {
            // The answer is newest first, and reversing it posts the oldest first. For example,
            // messages C, B, A come back and are posted as A, B, C.
            top.data?.list.orEmpty().reversed().forEach {
                // A null nickname or content becomes an empty string, so each message reads
                // nickname, a full-width colon, then content.
                GlobalMessageManager.getInstance().post(GlobalMessage(it.type, "${it.nickname ?: ""}：${it.content ?: ""}"))
            }
        }
    }

    /** A random live room to enter (the header entries), null when none is open to the user. */
    suspend fun randomRoom(): RandomRoomBean? {
        // Every failure returns null, with errorMessage set to either the server's message or the
        // network one. Callers can tell "no room" from an error only through errorMessage.
        return try {
            val response = repository.getRandPartyRoom()
            if (response.code != 200) {
                errorMessage.value = response.msg
                null
            } else {
                response.data
            }
        } catch (e: Exception) {
            LogUtils.logError(e, "HomeViewModel")
            errorMessage.value = "网络异常"
            null
        }
    }

    /**
     * Loads the next page of a category's rooms ([fromStart] starts over at page 1) and tells
     * [callback] whether the list has more.
     */
    suspend fun loadRooms(categoryId: Int, pageSize: Int, fromStart: Boolean, callback: (Boolean?) -> Unit) {
        // This category's loaded state, null before its first load.
        val current = roomList.value?.get(categoryId)
        // The first load or fromStart asks for page 1; otherwise the page after the last one
        // loaded is asked for. For example, after pages 1 and 2, nextPage is 3.
        val page = if (fromStart || current == null) 1 else current.nextPage
        try {
            val response = repository.getPartyList(categoryId, page, pageSize)
            if (response.code != 200) {
                errorMessage.value = response.msg
                callback(null)
                return
            }
            val data = response.data
            // Page 1 replaces the category's rooms and any later page is appended to them. For
            // example, 20 rooms on hand plus a page of 20 gives 40.
            val rooms = (if (page == 1) emptyList() else current?.rooms ?: emptyList()) + (data?.list ?: emptyList())
            // A missing data counts as the end, so a blank answer stops the paging.
            val ended = data?.is_ended ?: true
            // A new map is built with only this category replaced, so LiveData gets a new value
            // and the other categories keep their pages.
            roomList.value = (roomList.value ?: emptyMap()) + (categoryId to RoomPage(rooms, page + 1, ended))
            // The callback gets true when more pages remain, false at the end, and null on any
            // error, in which case roomList is left unchanged.
            callback(!ended)
        } catch (e: Exception) {
            LogUtils.logError(e, "HomeViewModel")
            errorMessage.value = "网络异常"
            callback(null)
        }
    }

    companion object {
        const val TOP_MSG_COUNT = 10
    }
}
