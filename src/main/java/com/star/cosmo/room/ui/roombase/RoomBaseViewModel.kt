/*
 * Holds one room's state as LiveData and calls the backend through repository.api with JSON bodies
 * built by body(). Seats come from two sources that are merged: applySeats takes the voice room's
 * seats, and withBackend adds the charm and countdown from roomInfo's seat_list. loadRoomInfo
 * re-merges the seats already shown, and both paths push the combined list to the RoomConfig
 * session. The suspend functions set LiveData values directly, so they must run on the main
 * thread; refresh and leaveRoom launch work in viewModelScope.
 */
package com.star.cosmo.room.ui.roombase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.gift.RoomConfig
import app.room.manager.RoomRepository
import com.blankj.utilcode.util.LogUtils
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.BatchGetUserRelation
import com.star.cosmo.room.bean.RoomInfoBean
import com.star.cosmo.room.bean.SeatBean
import com.star.cosmo.room.bean.signalling.TopThree
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef
import kotlinx.coroutines.launch
import org.json.JSONObject
import room.api.exitRoom
import room.api.getRoomInfo
import room.api.holdSeat
import room.api.startPK
import toast.ToastHelper

/**
 * The voice room as the room screens see it: the room's info and seats from the backend
 * (v1/room/getRoomInfo), the host's seat, the user's admin flag, seat taking (v1/seat/holdSeat)
 * and leaving the room (v1/room/exitRoom). The DI's ViewModelFactory builds it with its repository.
 */
class RoomBaseViewModel(@JvmField val repository: RoomRepository) : BaseViewModel() {

    @JvmField
    val roomInfo = MutableLiveData<RoomInfoBean>()

    @JvmField
    val isAdmin = MutableLiveData<Boolean>()

    /** The host's (big-head) seat, index 0. */
    @JvmField
    val mainSeat = MutableLiveData<SeatBean>()

    /** The other seats, index 1 and up. */
    @JvmField
    val seatList = MutableLiveData<List<SeatBean>>()

    @JvmField
    val userIntimacyList = MutableLiveData<BatchGetUserRelation>()

    @JvmField
    val charmTopThree = MutableLiveData<TopThree>()

    /** The id of the room last left, once the backend has let the user out. */
    @JvmField
    val exitedRoom = MutableLiveData<Int>()

    /** A refusal of the backend (kicked out, wrong password, seat taken...) to show. */
    @JvmField
    val errorMessage = MutableLiveData<String>()

    /** The seat the user tapped last (the seat menus and moves act on it). */
    @JvmField
    val selectedSeat = MutableLiveData<SeatBean>()

    /** Whether the user may move to the tapped seat: it is not locked. */
    fun canMoveSeat(): Boolean = selectedSeat.value?.let { !isSeatLocked(it.index) } ?: false

    /**
     * Turns the pairs into one JSON object, e.g. room_id 12 and seat_number 3 give
     * {"room_id":12,"seat_number":3}; a null value leaves its key out.
     */
    private fun body(vararg pairs: Pair<String, Any?>) =
        repository.body(JSONObject().apply { pairs.forEach { put(it.first, it.second) } })

    /** Loads the room and its seats; the voice room session (RoomConfig) follows. */
    suspend fun loadRoomInfo(roomId: Int): BaseResponse<RoomInfoBean>? {
        // A network exception is logged and returns null without setting errorMessage, so callers
        // can tell it apart from a refusal.
        val response = try {
            repository.api.getRoomInfo(body("room_id" to roomId))
        } catch (e: Exception) {
            LogUtils.e("RoomBaseViewModel", e.message.toString())
            return null
        }
        val info = response.data
        if (response.code == 200 && info != null) {
            // The owner counts as an admin.
            isAdmin.value = info.is_admin || info.is_owner
            roomInfo.value = info
            // roomInfo is set first, so withBackend reads the new seat_list for the seats already
            // shown.
            mainSeat.value?.let { mainSeat.value = withBackend(it) }
            seatList.value?.let { seats -> seatList.value = seats.map(::withBackend) }
            RoomConfig.INSTANCE.getSession().update(info, seats())
        } else {
            // A 200 answer without data also lands here.
            errorMessage.value = response.msg
        }
        return response
    }

    /**
     * The host seat comes first, then the others; an unset host seat is left out.
     */
    private fun seats(): List<SeatBean> = listOfNotNull(mainSeat.value) + seatList.value.orEmpty()

    /** The seat with the charm and countdown end the backend holds for it (the room's seat_list); its charm shows. */
    private fun withBackend(seat: SeatBean): SeatBean {
        val held = roomInfo.value?.seat_list?.firstOrNull { it.index == seat.index }
        // A seat missing from seat_list gets charm 0 and end time 0; isOffScore is set to true on
        // every seat.
        return seat.copy(seatScore = held?.seatScore ?: 0, endTime = held?.endTime ?: 0, isOffScore = true)
    }

    /**
     * Takes the seats as the voice room holds them (seat 0 is the host's), with the names and
     * avatars of the users on them, and the charm and countdown the backend holds for each.
     */
    fun applySeats(seatInfos: List<TRTCVoiceRoomDef.SeatInfo>, users: Map<String, TRTCVoiceRoomDef.UserInfo>) {
        val seats = seatInfos.mapIndexed { index, info ->
            val used = info.status == TRTCVoiceRoomDef.SeatInfo.STATUS_USED && !info.userId.isNullOrEmpty()
            // A seat counts as used only with STATUS_USED and a non-empty user id; its name falls
            // back to the user id when the lookup has no user for it.
            val user = if (used) users[info.userId] else null
            withBackend(SeatBean(
                index = index,
                userId = if (used) info.userId else null,
                userName = if (used) user?.userName ?: info.userId else null,
                userAvatar = user?.userAvatar,
                isUsed = used,
                isClose = info.status == TRTCVoiceRoomDef.SeatInfo.STATUS_CLOSE,
                isSeatMute = info.mute
            ))
        }
        // The list position is the seat index, so position 0 becomes the host seat; an empty list
        // still yields an empty host seat and no others.
        mainSeat.value = seats.firstOrNull() ?: SeatBean(0)
        seatList.value = seats.drop(1)
        // roomInfo may still be null when the seats arrive first.
        RoomConfig.INSTANCE.getSession().update(roomInfo.value, seats)
    }

    fun refresh(roomId: Int) {
        viewModelScope.launch { loadRoomInfo(roomId) }
    }

    /** Takes a seat on the backend; a refused seat (taken, locked) shows the backend's message. */
    suspend fun holdSeat(roomId: Int, seatNumber: Int): Boolean {
        val response = try {
            // Exceptions and refusals both return false; only a refusal also shows a toast.
            repository.api.holdSeat(body("room_id" to roomId, "seat_number" to seatNumber))
        } catch (e: Exception) {
            errorMessage.value = e.message
            return false
        }
        if (response.code != 200) {
            errorMessage.value = response.msg
            ToastHelper.show(response.msg)
            return false
        }
        return true
    }

    suspend fun startPk(roomId: Int) {
        // There is no try here, so a network exception reaches the caller.
        val response = repository.api.startPK(body("room_id" to roomId))
        if (response.code != 200) {
            ToastHelper.show(response.msg)
        }
    }

    /** The seat of this index (0 is the host's). */
    fun getSeatBean(index: Int): SeatBean? =
        if (index == 0) mainSeat.value else seatList.value?.firstOrNull { it.index == index }

    /**
     * An unknown index counts as not locked.
     */
    fun isSeatLocked(index: Int): Boolean = getSeatBean(index)?.isClose == true

    /** Tells the backend the user left this room. */
    fun onRoomExited(roomId: Int) {
        leaveRoom(roomId)
    }

    fun leaveRoom(roomId: Int) {
        // The session is cleared and exitedRoom is set whether the backend call succeeded, was
        // refused or threw.
        viewModelScope.launch {
            try {
                val response = repository.api.exitRoom(body("room_id" to roomId))
                LogUtils.d("RoomBaseViewModel", "exitRoom $roomId: ${response.code} ${response.msg}")
            } catch (e: Exception) {
                LogUtils.e("RoomBaseViewModel", e.message.toString())
            }
            RoomConfig.INSTANCE.getSession().clear()
            exitedRoom.value = roomId
        }
    }
}
