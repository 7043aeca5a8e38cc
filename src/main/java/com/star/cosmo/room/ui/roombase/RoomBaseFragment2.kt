/*
 * Builds the shared voice room screen and acts as the voice room's delegate. Seat data flows one
 * way: the voice room reports seats to onSeatListChange, the users on them are looked up, and
 * viewModel.applySeats publishes mainSeat and seatList, whose observers bind the avatar view and
 * the seat page. Backend data comes in through viewModel.refresh after entering and after each
 * gift. The delegate is set in initData and removed in onDestroy; the three effect queues are
 * filled by gift messages and emptied in onDestroyView. The view model is scoped to the activity,
 * so every fragment of the room shares it.
 */
package com.star.cosmo.room.ui.roombase

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.gift.RoomConfig
import app.room.callbacks.ExitRoomLambda
import app.room.callbacks.MiddleAnimationRef
import app.room.callbacks.TopAnimationRef
import com.star.cosmo.room.bean.signalling.CommonFlutter
import app.room.callbacks.SeatSvgaAnimRef
import com.google.gson.Gson
import com.star.cosmo.room.bean.signalling.GiftMsg
import task.AnimTaskQueue
import task.TaskPriority
import seatadapter.BannerClickListener
import app.room.callbacks.RoomSeatClickHandler
import room.seat.SeatPageFragment
import com.blankj.utilcode.util.LogUtils
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDelegate
import databinding.RoomBase2Binding
import kotlinx.coroutines.launch
import toast.ToastHelper
import room.dialog.CapsuleToysDialog
import room.dialog.WishDialog
import room.dialog.LoudSpeakerDialog
import room.dialog.VoiceRoomConfigDialog
import top.hbsfes.tali.R

/**
 * The voice room screen: enters the room of its "extraRoomId" argument in the voice room (TRTC)
 * and on the backend, shows the host's seat and the seat grid, takes, moves and leaves seats, and
 * leaves or jumps to another room. The seat grid is the seat page room.seat.SeatPageFragment; its
 * taps go to app.room.callbacks.RoomSeatClickHandler (a free seat is taken, one's own seat opens
 * the own-seat sheet room.dialog.RoomActionSheet, another user's seat their card or seat menu).
 */
open class RoomBaseFragment2 : BaseFragment<RoomBase2Binding, RoomBaseViewModel>(), TRTCVoiceRoomDelegate {

    val viewModel: RoomBaseViewModel by lazy {
        // Scoped to the activity, so it outlives this fragment; because it is lazy, its first use
        // must come after attachment, since requireActivity throws before then.
        ViewModelProvider(requireActivity())[RoomBaseViewModel::class.java]
    }

    /** The loading dialog of a running action (start PK). */
    @JvmField
    var loadingRef: LoadingWeakReference? = null

    /** The room to open once this one is left: (this room's number, target room id). */
    @JvmField
    var pendingJumpRoom: kotlin.Pair<Int, String>? = null

    /** Whether the host's seat is locked, so the host can't move to another seat. */
    @JvmField
    val hostSeatLocked = MutableLiveData(false)

    /** The seat grid's page (seats 1 and up). */
    @JvmField
    val seatPage = SeatPageFragment()

    /** The seat grid's adapter (the page's). */
    @JvmField
    val seatAdapter: BannerClickListener = seatPage.adapter

    /** The full-screen gift effects, the top banners and the middle floats, each played in turn. */
    @JvmField
    val seatSvgaQueue = AnimTaskQueue("seat_svga")

    @JvmField
    val topQueue = AnimTaskQueue("top")

    @JvmField
    val middleQueue = AnimTaskQueue("middle")

    /**
     * requireArguments throws when the fragment has no arguments, and a bundle without
     * EXTRA_ROOM_ID gives 0.
     */
    fun getRoomId(): Int = requireArguments().getInt(EXTRA_ROOM_ID)

    /**
     * One shared voice room instance, so setDelegate on it replaces whichever screen was the
     * delegate before.
     */
    fun getVoiceRoom(): TRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(requireContext())

    fun getRoomManager(): TRTCVoiceRoom = getVoiceRoom()

    /** What the backend needs to let the user out of this room: its id. */
    fun getLeaveRoomParam(): Int = getRoomId()

    /**
     * Inflated without a parent and not attached to one.
     */
    override fun createBinding(): RoomBase2Binding = RoomBase2Binding.inflate(layoutInflater, null, false)

    override fun initUI(binding: RoomBase2Binding) {
        // For room 1024 the label reads "ID:1024".
        binding.tvRoomId.text = "ID:${getRoomId()}"
        // commitNow attaches the seat page synchronously, so it exists before the click handler is
        // set and before the seat observers feed it.
        childFragmentManager.beginTransaction().replace(binding.seatContainer.id, seatPage).commitNow()
        seatPage.setClickHandler(RoomSeatClickHandler(this))
        binding.btnExit.setOnClickListener { exitRoom() }
        // The title view must be in the layout, because !! throws otherwise; the listener is
        // created with it, and no reference to it is kept here.
        app.room.rank.RoomTitleActionListener(this, binding.root.findViewById(top.hbsfes.tali.R.id.live_title_view)!!)
        binding.btnCapsule.setOnClickListener { showCapsuleToys() }
        binding.btnGameSinging.setOnClickListener { showGameSinging() }
        binding.btnMore.setOnClickListener { showBottomMenu() }
        binding.btnWish.setOnClickListener { showWishBox() }
        binding.btnLoudSpeaker.setOnClickListener {
            val dialog = LoudSpeakerDialog(1)
            dialog.show(childFragmentManager, dialog.tag)
        }
        binding.btnRoomConfig.setOnClickListener {
            // roomInfo may still be null here if the room info has not loaded.
            val dialog = VoiceRoomConfigDialog(viewModel.roomInfo.value)
            dialog.show(childFragmentManager, dialog.tag)
        }
        // the first-charge offer over the room (app.ui.common.DanmuClickListener's room branch)
        binding.btnFirstCharge.setOnClickListener(app.ui.common.DanmuClickListener(this, 3))
        // the seat page's action "clear all seat counts" (roomui.RoomSeatFragment)
        if (childFragmentManager.findFragmentById(R.id.seat_actions) == null) {
            // The check keeps a restored RoomSeatFragment instead of adding a second one after
            // recreation.
            childFragmentManager.beginTransaction().replace(R.id.seat_actions, roomui.RoomSeatFragment()).commitNow()
        }
    }

    /** Opens the capsule-toy machine (the activity CAPSULE_ACTIVITY) over the room. */
    fun showCapsuleToys() {
        val dialog = CapsuleToysDialog()
        // The dialog reads the room and the activity id from these keys.
        dialog.arguments = Bundle().apply {
            putInt("roomId", getRoomId())
            putInt("act", CAPSULE_ACTIVITY)
        }
        dialog.show(childFragmentManager, dialog.tag)
    }

    /** Opens the treasure hunt (the activity GAME_SINGING_ACTIVITY) over the room. */
    fun showGameSinging() {
        showSheet(GAME_SINGING_SHEET, Bundle().apply {
            putInt("roomId", getRoomId())
            putInt("act", GAME_SINGING_ACTIVITY)
        })
    }

    /** Opens the room's bottom menu (music room, cover, room info) for this room. */
    fun showBottomMenu() {
        showSheet(BOTTOM_MENU_SHEET, Bundle().apply {
            // Gson writes a null room info as the string "null".
            putString("roomInfo", Gson().toJson(viewModel.roomInfo.value))
        })
    }

    /**
     * Shows a sheet of room.dialog over the room, made by its class name: these sheets come into
     * the build with the shared click listeners they are wired to, so the room does not name them.
     */
    private fun showSheet(className: String, args: Bundle) {
        // instantiate throws when the class is not in the build, and the cast throws when the
        // class is not a DialogFragment.
        val sheet = childFragmentManager.fragmentFactory
            .instantiate(requireContext().classLoader, className) as androidx.fragment.app.DialogFragment
        sheet.arguments = args
        // The tag is read before the sheet is added, so it is null and the sheet is shown
        // untagged.
        sheet.show(childFragmentManager, sheet.tag)
    }

    /** Opens the wish box (the activity WISH_ACTIVITY) over the room. */
    fun showWishBox() {
        val dialog = WishDialog()
        dialog.arguments = Bundle().apply {
            putInt("roomId", getRoomId())
            putInt("act", WISH_ACTIVITY)
        }
        dialog.show(childFragmentManager, dialog.tag)
    }

    override fun initObserver() {
        viewModel.roomInfo.observe(viewLifecycleOwner) { info ->
            mBinding.tvRoomName.text = info.room_name
        }
        viewModel.mainSeat.observe(viewLifecycleOwner) { seat -> mBinding.avatarView.bind(seat) }
        viewModel.seatList.observe(viewLifecycleOwner) { seats -> seatPage.onSeatListChange(seats) }
        // Refusals in errorMessage are logged by this observer, not shown.
        viewModel.errorMessage.observe(viewLifecycleOwner) { msg -> LogUtils.e("RoomBaseFragment2", msg) }
    }

    override fun initData() {
        val voiceRoom = getVoiceRoom()
        voiceRoom.setDelegate(this)
        // The room is refreshed and the seats are read once the voice room answers, whatever its
        // code; RoomBaseFragment replaces this method.
        voiceRoom.enterRoom(getRoomId()) { code, msg ->
            LogUtils.d("RoomBaseFragment2", "enterRoom ${getRoomId()}: $code $msg")
            viewModel.refresh(getRoomId())
            loadSeats()
        }
    }

    /** Reads the seats of the room from the voice room. */
    fun loadSeats() {
        // Seats are applied only on code 0 and while the fragment is added; otherwise the answer
        // is dropped.
        getVoiceRoom().getSeatInfoList(getRoomId().toString()) { code, _, list ->
            if (code == 0 && isAdded) {
                onSeatListChange(list)
            }
        }
    }

    /** The seats changed in the voice room: show them, with their users' names. */
    override fun onSeatListChange(seatInfoList: List<TRTCVoiceRoomDef.SeatInfo>) {
        // Empty and null user ids are dropped; e.g. seats with ids "", "u1" and null look up only
        // "u1".
        val ids = seatInfoList.mapNotNull { it.userId }.filter { it.isNotEmpty() }
        // The lookup's code and message are ignored; if two users share an id, associateBy keeps
        // the last.
        getVoiceRoom().getUserInfoList(ids) { _, _, users ->
            // a screen that is leaving the room (the session already cleared) takes no more seats
            if (isAdded && !requireActivity().isFinishing) {
                viewModel.applySeats(seatInfoList, users.associateBy { it.userId })
            }
        }
    }

    /**
     * Takes this seat (or moves there when already seated): the backend first, which refuses a
     * taken or locked seat, then the voice room.
     */
    fun moveToSeat(seatNumber: Int) {
        // Runs in the fragment's lifecycle scope, not the view's, so it is cancelled only when the
        // fragment is destroyed.
        lifecycleScope.launch {
            // The backend is asked first; on a refusal, holdSeat has already shown its message and
            // the voice room is not touched.
            if (!viewModel.holdSeat(getRoomId(), seatNumber)) {
                return@launch
            }
            val voiceRoom = getVoiceRoom()
            val callback: (Int, String) -> Unit = { code, msg ->
                if (code != 0) {
                    ToastHelper.show(msg)
                }
            }
            // The session's hasSeat decides between moving from the current seat and entering a
            // new one; a failure only shows a toast.
            if (RoomConfig.INSTANCE.getSession().hasSeat) {
                voiceRoom.moveSeat(seatNumber, callback)
            } else {
                voiceRoom.enterSeat(seatNumber, callback)
            }
        }
    }

    /** Plays a gift's effect (an SVGA file) full screen, after those queued before it. */
    open fun startSvgaAnim(url: String?, priority: TaskPriority, callback: Function1<Any?, Unit>?) {
        SeatSvgaAnimRef(this).invoke(url, priority, callback)
    }

    /** Floats a gift in the middle of the screen (sender, receiver, gift, count), after those queued before it. */
    open fun middleAnimation(avatar: String, name: String, giftType: Int, targetName: String, giftCount: Int,
                             level: Int, giftNum: Int, giftIconUrl: String?, unitPrice: Int?, title: String?, unitName: String?) {
        MiddleAnimationRef(this).invoke(avatar, name, giftType, targetName, giftCount, level, giftNum, giftIconUrl,
            unitPrice, title, unitName)
    }

    /**
     * Shows a banner at the top (app.gift.GiftDisplayTask: giftType picks its kind, flutter is a
     * float-screen message), after those queued before it; a tap on it goes where the message leads.
     */
    open fun topAnimation(avatar: String, level: Int, giftType: Int, name: String, targetName: String, giftCount: Int,
                          giftIconUrl: String?, unitPrice: Int?, title: String?, unitName: String?, flutter: CommonFlutter?) {
        TopAnimationRef(this).invoke(avatar, level, giftType, name, targetName, giftCount, giftIconUrl, unitPrice,
            title, unitName, flutter)
    }

    /**
     * A gift sent in the room ("gift" messages carry a GiftMsg): it floats in the middle of the
     * screen, its effect plays and the seats' charm is loaded again; a float-screen message
     * ("flutter") shows its banner at the top.
     */
    override fun onRecvRoomCustomMsg(cmd: String, message: String, userInfo: TRTCVoiceRoomDef.UserInfo) {
        // Other commands, and custom messages that arrive after the fragment left its activity,
        // are ignored.
        if (cmd == CMD_GIFT && isAdded) {
            // A body that is not valid JSON makes fromJson throw.
            val gift = Gson().fromJson(message, GiftMsg::class.java)
            // Missing names become empty strings; giftType and level are 0, the count is passed as
            // both giftCount and giftNum, and there is no title.
            middleAnimation(userInfo.userAvatar ?: "", userInfo.userName ?: "", 0, gift.receiver_name ?: "", gift.num,
                0, gift.num, gift.gift_img, gift.price, null, gift.gift_name)
            // The full-screen effect plays only when the gift has an SVGA url.
            if (!gift.svga.isNullOrEmpty()) {
                startSvgaAnim(gift.svga, TaskPriority.DEFAULT, null)
            }
            // the seats' charm as the backend counted the gift
            viewModel.refresh(getRoomId())
        } else if (cmd == CMD_FLUTTER && isAdded) {
            // a float-screen message (CommonFlutter): its banner at the top
            val flutter = Gson().fromJson(message, CommonFlutter::class.java)
            // A float-screen message goes to the top queue with giftType 3, level 0, no icon and
            // no unit name, and the whole flutter is passed along.
            topAnimation(flutter.from_avatar ?: "", 0, 3, flutter.from_name ?: "", flutter.goods_name ?: "",
                flutter.goods_num, null, flutter.goods_price, flutter.title, null, flutter)
        }
    }

    override fun onDestroyView() {
        // Pending effects are dropped so that none plays against a destroyed view.
        seatSvgaQueue.clear()
        topQueue.clear()
        middleQueue.clear()
        super.onDestroyView()
    }

    /** Leaves the room: the voice room, then the backend, then the screen. */
    open fun exitRoom() {
        // The backend exit and the finish follow the voice room's answer, whatever its code.
        getVoiceRoom().exitRoom { code, msg ->
            LogUtils.d("RoomBaseFragment2", "exitRoom: $code $msg")
            // leaveRoom runs in the activity-scoped view model, so the backend call outlives the
            // finishing screen.
            viewModel.leaveRoom(getLeaveRoomParam())
            activity?.finish()
        }
    }

    /** Leaves this room for another one (the target room's id). */
    fun jumpToRoom(roomId: String) {
        // ExitRoomLambda is given this room's id and invoked with the target's.
        ExitRoomLambda(this, getRoomId()).invoke(roomId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Later voice room callbacks no longer reach this destroyed fragment.
        getVoiceRoom().setDelegate(null)
    }

    companion object {
        const val EXTRA_ROOM_ID = "extraRoomId"

        /** The room message command of a sent gift. */
        const val CMD_GIFT = "gift"

        /** The room message command of a float-screen (marquee) message. */
        const val CMD_FLUTTER = "flutter"

        /** The activity id of the capsule-toy machine. */
        const val CAPSULE_ACTIVITY = 1

        /** The activity id of the treasure hunt (觅宝). */
        const val GAME_SINGING_ACTIVITY = 2

        /**
         * Class names that showSheet instantiates; each must name an existing DialogFragment
         * subclass, or the sheet fails to open.
         */
        const val GAME_SINGING_SHEET = "room.dialog.GameSingingDialog"

        const val BOTTOM_MENU_SHEET = "room.dialog.RoomBottomDialog"

        /** The activity id of the wish box. */
        const val WISH_ACTIVITY = 3

        @JvmField
        var REQUEST_CODE = 0

        @JvmField
        var stateFlag = 0

        /** The marker the shared click dispatchers read with this fragment (app.ui.common.DanmuClickListener). */
        @JvmField
        val INIT_MARKER = 0
    }
}
