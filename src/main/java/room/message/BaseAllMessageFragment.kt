/*
 * Registers the tab with the shared MessageCache in initData and unregisters it in onDestroyView.
 * In between, the subclass's onNewMessage is called for every message added, including a clear
 * message.
 */
package room.message

import app.base.BaseFragment
import app.base.BaseViewModel
import com.star.cosmo.room.bean.MessageEntity
import roombinding.RoomMessageBinding
import roomdata.MessageCache

/**
 * Base of the chat tabs (all, team, guild): the tab's list (room_message) with its adapter, the
 * unread count, and each new message of the room (roomdata.MessageCache) handed to
 * onNewMessage while the tab's view is there.
 */
abstract class BaseAllMessageFragment : BaseFragment<RoomMessageBinding, BaseViewModel>(), MessageCache.Listener {

    @JvmField
    val adapter = RoomMessageAdapter()

    @JvmField
    var unreadCount = 0

    abstract override fun onNewMessage(message: MessageEntity)

    override fun createBinding(): RoomMessageBinding = RoomMessageBinding.inflate(layoutInflater, null, false)

    override fun initData() {
        // addIfAbsent in the cache means a repeated initData does not register the tab twice.
        MessageCache.getInstance().addListener(this)
    }

    override fun onDestroyView() {
        // Unregistered before the base teardown runs, so no message reaches a tab whose view is
        // being destroyed.
        MessageCache.getInstance().removeListener(this)
        super.onDestroyView()
    }

    companion object {
        /** The tabs' flag as the shared click dispatchers read it. */
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
