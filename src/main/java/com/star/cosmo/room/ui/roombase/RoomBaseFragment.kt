/*
 * Sits between the shared room screen RoomBaseFragment2 and MainRoomFragment and changes how the
 * room is entered and left. Its initData replaces the base one: the backend room info is awaited
 * first, a non-200 answer finishes the activity, and only then is the voice room entered and
 * stateCheck posted. onDestroyView removes that post, so the check never runs after the view is
 * gone. Seat taking goes through the view model's selected seat, and the exit button hands over to
 * ExitRoomAction instead of the base exit.
 */
package com.star.cosmo.room.ui.roombase

import android.os.Handler
import android.os.Looper
import app.gift.RoomConfig
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import app.room.callbacks.ExitRoomAction
import app.room.callbacks.progressBigHead
import kotlinx.coroutines.launch
import app.room.callbacks.RoomConnectCallback
import app.room.callbacks.RoomStateCheckRunnable
import app.room.callbacks.RoomSvgaAnimRef
import task.TaskPriority
import com.star.cosmo.room.bean.SeatBean
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom
import toast.ToastHelper

/**
 * The voice room screen with its seat actions, recovery and exit: the seat the user tapped last
 * (the view model's selectedSeat) is taken through the voice room, the own seat's menu and a seated
 * user's card open from it (showSeatMenu, openSeat: the room screen); the voice room is entered once
 * the backend let the user in (v1/room/getRoomInfo), a check some seconds later reads the seats
 * again if none came (RoomStateCheckRunnable), and the exit button leaves the voice room, then the
 * backend room, then the screen (ExitRoomAction, ExitRoomCallback).
 */
abstract class RoomBaseFragment : RoomBaseFragment2() {

    /** How the room was left: (code, reason). */
    @JvmField
    var exitResult: kotlin.Pair<Int, String>? = null

    /**
     * Bound to the main looper, so the posted check runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** The full-screen effect queue (the same queue as seatSvgaQueue). */
    @JvmField
    val svgaQueue = seatSvgaQueue

    /** The decoration lookups of the host's seat (paipai host seat, avatar), while they run. */
    @JvmField
    var paipaiDecoration: Any? = null

    @JvmField
    var avatarDecoration: Any? = null

    /**
     * One instance is kept so that removeCallbacks in onDestroyView removes exactly the runnable
     * that was posted.
     */
    private val stateCheck = RoomStateCheckRunnable(this)

    /** Enters the voice room once the backend let the user in; a refusal shows its message and closes the screen. */
    override fun initData() {
        val voiceRoom = getVoiceRoom()
        // The delegate is set before the backend call, so voice room events reach this screen
        // while the room info loads.
        voiceRoom.setDelegate(this)
        viewLifecycleOwner.lifecycleScope.launch {
            val response = viewModel.loadRoomInfo(getRoomId())
            // A null response, which loadRoomInfo returns after a network exception, does not stop
            // entry; only an answer with a code other than 200 does.
            if (response != null && response.code != 200) {
                ToastHelper.show(response.msg)
                activity?.finish()
                return@launch
            }
            // The entry result is only logged; the state check is posted without waiting for it.
            voiceRoom.enterRoom(getRoomId()) { code, msg -> LogUtils.d("RoomBaseFragment", "enterRoom ${getRoomId()}: $code $msg") }
            handler.postDelayed(stateCheck, STATE_CHECK_DELAY_MS)
        }
    }

    /** The index of the seat tapped last, -1 when none. */
    fun getSeatIndex(): Int = viewModel.selectedSeat.value?.index ?: -1

    fun seatController(): TRTCVoiceRoom = getVoiceRoom()

    /** Takes the tapped seat; the room is loaded again when the voice room answers. */
    fun takeSeat(code: Int) {
        // With no seat tapped, getSeatIndex gives -1, and that index goes to enterSeat as it is.
        seatController().enterSeat(getSeatIndex(), RoomConnectCallback(this, code))
    }

    /** Shows the menu of the user's own seat (index: the menu's first entry). */
    abstract fun showSeatMenu(index: Int)

    /** Opens the card of the user on a seat. */
    abstract fun openSeat(seat: SeatBean)

    /** The host's (big-head) seat as shown: the room session keeps it. */
    fun updateSeat(seat: SeatBean) {
        RoomConfig.INSTANCE.getSession().hostSeat = seat
    }

    /** The host's seat shows in the big-head seat (progressBigHead) once the screen is resumed. */
    override fun initObserver() {
        super.initObserver()
        // super.initObserver binds the avatar view first; each new host seat then starts
        // progressBigHead in the view's lifecycle scope, so it is cancelled with the view.
        viewModel.mainSeat.observe(viewLifecycleOwner) { seat ->
            viewLifecycleOwner.lifecycleScope.launch { progressBigHead(seat) }
        }
    }

    override fun startSvgaAnim(url: String?, priority: TaskPriority, callback: Function1<Any?, Unit>?) {
        RoomSvgaAnimRef(this).invoke(url, priority, callback)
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

        @JvmField
        val SEAT_REQUEST = 0

        const val REQUEST_CODE = 0

        /** The exit code and reason of the exit button. */
        const val EXIT_BY_USER = 0
        const val EXIT_REASON = "exit"

        /** How long after entering the seats are checked. */
        const val STATE_CHECK_DELAY_MS = 3000L
    }
}
