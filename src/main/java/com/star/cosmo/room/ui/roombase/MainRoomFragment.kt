/*
 * Adds the chat and the per-seat actions to the voice room screen of RoomBaseFragment. A
 * RoomMessageFragment is attached once into message_container and shows whatever MessageCache
 * holds: received texts and notice events are added at once, a sent text only after the voice room
 * reported code 0. initData empties the cache before the base class enters the room, so the
 * previous room's messages never show. The fragment is an EventBus subscriber from onCreate to
 * onDestroy, and it holds the shared MessageSender.input slot between initUI and onDestroy. Effect
 * requests are handed to the callback helpers together with this fragment.
 */
package com.star.cosmo.room.ui.roombase

import android.os.Bundle
import app.gift.MessageSender
import app.room.callbacks.JoinRoomCallback
import app.room.callbacks.MiddleAnimationFunction
import app.room.callbacks.SvgaAnimFunction
import app.room.callbacks.TopAnimationFunction
import com.star.cosmo.room.bean.signalling.CommonFlutter
import app.room.callbacks.WorldTabVisibilityHandler
import app.room.callbacks.WishGiftListener
import com.star.cosmo.room.view.wish.WishView
import databinding.RoomGuestBinding
import task.TaskPriority
import app.room.callbacks.RoomSeatActionHandler
import app.room.callbacks.SeatUserProfileAction
import com.star.cosmo.room.bean.SeatBean
import room.dialog.SeatActionDialog
import com.star.cosmo.common.event.RoomMsgEvent
import com.star.cosmo.common.event.StartRoomEvent
import com.star.cosmo.room.bean.MessageEntity
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef
import databinding.RoomBase2Binding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.message.RoomMessageFragment
import roomdata.MessageCache
import toast.ToastHelper
import top.hbsfes.tali.R
import userdata.UserSession

/**
 * The room screen the room route opens: the room with its seats (RoomBaseFragment) and its chat,
 * the panel room.message.RoomMessageFragment over the room's messages (roomdata.MessageCache) with
 * the input that sends to the voice room; a user card's @-mention lands in the input
 * (app.gift.MessageSender). A StartRoomEvent for another room leaves this one for it.
 */
class MainRoomFragment : RoomBaseFragment() {

    /** The effect queues under the names this screen's effect functions use (the same queues). */
    @JvmField
    val svgaTaskQueue = seatSvgaQueue

    /**
     * Same AnimTaskQueue object as topQueue, not a copy, so the base class clearing topQueue in
     * onDestroyView empties this one as well.
     */
    @JvmField
    val topTaskQueue = topQueue

    @JvmField
    val middleTaskQueue = middleQueue

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws when one subscriber registers twice, so the check keeps a repeated
        // onCreate on the same instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initUI(binding: RoomBase2Binding) {
        super.initUI(binding)
        // A RoomMessageFragment the fragment manager already restored is kept instead of being
        // replaced; commitNow attaches a new one synchronously so the lookup below finds it.
        if (childFragmentManager.findFragmentById(R.id.message_container) == null) {
            childFragmentManager.beginTransaction().replace(R.id.message_container, RoomMessageFragment()).commitNow()
        }
        // the world entry of the input bar shows while the chat's "世界" tab is selected
        @Suppress("UNCHECKED_CAST")
        (childFragmentManager.findFragmentById(R.id.message_container) as? RoomMessageFragment)?.onTabSelected =
            WorldTabVisibilityHandler(this) as (String) -> Unit
        // Trimming turns an input of only spaces into an empty string, which sendMessage drops
        // without calling the voice room.
        binding.btnSend.setOnClickListener { sendMessage(binding.etMessage.text.toString().trim()) }
        // MessageSender.input is a single shared slot: the screen whose initUI ran last receives
        // the mentions, and the cursor goes after the inserted text, e.g. to position 6 for a
        // six-character mention.
        MessageSender.input = { text ->
            binding.etMessage.setText(text)
            binding.etMessage.setSelection(text.length)
        }
        // a tap on one of the room's wishes opens the gift panel with the wish's gift
        binding.root.requireViewById<WishView>(R.id.wish_view).listener = WishGiftListener(this)
    }

    /** The room's wishes in the wish bar, with the counts of each room info loaded. */
    override fun initObserver() {
        super.initObserver()
        // A room without a wish list shows an empty wish bar, since a null list becomes empty; the
        // observer follows the view lifecycle, so it stops with the view.
        viewModel.roomInfo.observe(viewLifecycleOwner) { info ->
            mBinding.root.requireViewById<WishView>(R.id.wish_view).setData(info.wish_list.orEmpty())
        }
    }

    /**
     * The own seat's actions; until its sheet (room.dialog.RoomActionSheet) is in the build, the
     * sheet's "leave_seat" is taken, as a tap on the own seat of the grid does.
     */
    override fun showSeatMenu(index: Int) {
        RoomSeatActionHandler(this, index).invoke("leave_seat")
    }

    /** The card of the user on a seat: the seat actions of an admin or the host, and the @-mention. */
    override fun openSeat(seat: SeatBean) {
        // Nothing opens before the room info arrived, or when the seat's user id is missing or not
        // numeric, e.g. "abc" gives null.
        val info = viewModel.roomInfo.value ?: return
        val userId = seat.userId?.toIntOrNull() ?: return
        // The mute state is read from the view model's current seat of that index, not from the
        // passed bean, so it follows the latest applySeats.
        val muted = viewModel.getSeatBean(seat.index)?.isSeatMute == true
        @Suppress("UNCHECKED_CAST")
        val mention = SeatUserProfileAction(seat) as (SeatBean) -> Unit
        val dialog = SeatActionDialog(info, userId, seat.index, seat, viewModel.isSeatLocked(seat.index), muted, mention)
        dialog.show(childFragmentManager, dialog.tag)
    }

    override fun startSvgaAnim(url: String?, priority: TaskPriority, callback: Function1<Any?, Unit>?) {
        SvgaAnimFunction(this).invoke(url, priority, callback)
    }

    override fun middleAnimation(avatar: String, name: String, giftType: Int, targetName: String, giftCount: Int,
                                 level: Int, giftNum: Int, giftIconUrl: String?, unitPrice: Int?, title: String?, unitName: String?) {
        MiddleAnimationFunction(this).invoke(avatar, name, giftType, targetName, giftCount, level, giftNum, giftIconUrl,
            unitPrice, title, unitName)
    }

    override fun topAnimation(avatar: String, level: Int, giftType: Int, name: String, targetName: String, giftCount: Int,
                              giftIconUrl: String?, unitPrice: Int?, title: String?, unitName: String?, flutter: CommonFlutter?) {
        TopAnimationFunction(this).invoke(avatar, level, giftType, name, targetName, giftCount, giftIconUrl, unitPrice,
            title, unitName, flutter)
    }

    override fun initData() {
        // The cache is emptied before super.initData sets the delegate and enters the room, so no
        // message of the new room is lost to the clear.
        MessageCache.getInstance().clear()
        super.initData()
    }

    /** Sends a chat message to the room; it shows in the chat once the voice room took it. */
    fun sendMessage(text: String) {
        if (text.isEmpty()) {
            return
        }
        // The message is cached only on success; on a failure the toast shows the voice room's
        // text and the input keeps the message.
        getVoiceRoom().sendRoomTextMsg(text) { code, msg ->
            if (code != 0) {
                ToastHelper.show(msg)
                return@sendRoomTextMsg
            }
            // The sender is built from the voice room's login id and the session's profile;
            // without a logged-in profile the name and avatar stay null.
            val self = TRTCVoiceRoomDef.UserInfo()
            val user = UserSession.instance.getLoginUserInfo()?.userInfo
            self.userId = getVoiceRoom().getLoginUserId()
            self.userName = user?.nick_name
            self.userAvatar = user?.avatar
            MessageCache.getInstance().add(MessageEntity(MessageEntity.TYPE_TEXT, text, self))
            // The callback can come after the fragment left its activity; the message is then
            // still cached, but the input is not touched.
            if (isAdded) {
                mBinding.etMessage.setText("")
            }
        }
    }

    override fun onRecvRoomTextMsg(message: String, userInfo: TRTCVoiceRoomDef.UserInfo) {
        MessageCache.getInstance().add(MessageEntity(MessageEntity.TYPE_TEXT, message, userInfo))
    }

    /** A notice for the chat (the "all" tab posts the system notice after the chat was cleared). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomMsgEvent(event: RoomMsgEvent) {
        // Events of any other type are ignored here.
        if (event.type == MessageEntity.TYPE_NOTICE) {
            MessageCache.getInstance().add(MessageEntity(MessageEntity.TYPE_NOTICE, event.msg, event.userInfo))
        }
    }

    /** Another room is to be entered: leave this one, then the activity opens that one. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartRoomEvent(event: StartRoomEvent) {
        // A StartRoomEvent for the current room does nothing, so opening the room one is already
        // in never leaves it; the target id goes on as a string, e.g. 1024 as "1024".
        if (event.roomId != getRoomId()) {
            getVoiceRoom().exitRoom(JoinRoomCallback(this, event, event.roomId.toString()))
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Dropping the lambda releases the view binding it captured, so MessageSender no longer
        // reaches the destroyed screen.
        if (MessageSender.input != null) {
            MessageSender.input = null
        }
        super.onDestroy()
    }

    companion object {
        /** The screen's binding as the room's Java helpers reach it. */
        @JvmStatic
        fun `access$getMGuestBinding$p`(fragment: MainRoomFragment): RoomGuestBinding = fragment.mBinding
    }
}
