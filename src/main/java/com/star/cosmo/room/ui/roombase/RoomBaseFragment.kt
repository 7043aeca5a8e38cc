package com.star.cosmo.room.ui.roombase

import android.os.Handler
import android.os.Looper
import app.gift.RoomConfig
import app.room.callbacks.ExitRoomAction
import app.room.callbacks.RoomConnectCallback
import app.room.callbacks.RoomStateCheckRunnable
import com.star.cosmo.room.bean.SeatBean

/**
 * The voice room screen with its recovery and exit: entering the voice room refreshes the room
 * from the backend when the voice room answers (RoomConnectCallback), a check some seconds later
 * reads the seats again if none came (RoomStateCheckRunnable), and the exit button leaves the
 * voice room, then the backend room, then the screen (ExitRoomAction, ExitRoomCallback).
 */
open class RoomBaseFragment : RoomBaseFragment2() {

    /** How the room was left: (code, reason). */
    @JvmField
    var exitResult: kotlin.Pair<Int, String>? = null

    private val handler = Handler(Looper.getMainLooper())

    private val stateCheck = RoomStateCheckRunnable(this)

    override fun initData() {
        val voiceRoom = getVoiceRoom()
        voiceRoom.setDelegate(this)
        voiceRoom.enterRoom(getRoomId(), RoomConnectCallback(this, getRoomId()))
        handler.postDelayed(stateCheck, STATE_CHECK_DELAY_MS)
    }

    /** The host's (big-head) seat as shown: the room session keeps it. */
    fun updateSeat(seat: SeatBean) {
        RoomConfig.INSTANCE.getSession().hostSeat = seat
    }

    override fun exitRoom() {
        ExitRoomAction(this, EXIT_BY_USER).invoke(EXIT_REASON)
    }

    override fun onDestroyView() {
        handler.removeCallbacks(stateCheck)
        super.onDestroyView()
    }

    companion object {
        @JvmField
        var debugFlag = 0

        /** The exit code and reason of the exit button. */
        const val EXIT_BY_USER = 0
        const val EXIT_REASON = "exit"

        /** How long after entering the seats are checked. */
        const val STATE_CHECK_DELAY_MS = 3000L
    }
}
