/*
 * Reads slot 0 of the cache only when loadPage is called and does not listen for new messages. The
 * list therefore changes only on the next loadPage.
 */
package room.message

import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.base.BaseViewModel
import app.room.rank3.RoomActionClickListener
import com.star.cosmo.room.bean.MessageEntity
import roombinding.RoomMessageBinding
import roomdata.MessageCache

/**
 * A page of the room's messages kept in roomdata.MessageCache that [accepts], newest first and
 * [PAGE_SIZE] more a page (loadPage), in the list of room_message with its unread badge; a tap on
 * the badge scrolls back to the newest (rank3.RoomActionClickListener 3).
 */
abstract class MessagePageFragment : BaseFragment<RoomMessageBinding, BaseViewModel>() {

    @JvmField
    val adapter = RoomMessageAdapter()

    /** The last page loaded, from 1. */
    @JvmField
    var pageIndex = 1

    /** Whether the page lists [message]. */
    abstract fun accepts(message: MessageEntity): Boolean

    override fun createBinding(): RoomMessageBinding = RoomMessageBinding.inflate(layoutInflater, null, false)

    override fun initUI(binding: RoomMessageBinding) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvUnReadCount.setOnClickListener(RoomActionClickListener(this, 3))
        // The first page loads as soon as the list is set up, using pageIndex, which starts at 1.
        loadPage(pageIndex)
    }

    /** Shows the messages of pages 1 to [page]. */
    fun loadPage(page: Int) {
        // Slot 0 holds every message newest first, and filtering keeps that order.
        val messages = MessageCache.getInstance().getMessages(0).filter { accepts(it) }
        // Page 2 shows the first 40 accepted messages, and a page past the end shows all of them;
        // loadPage itself never changes pageIndex.
        adapter.setList(messages.take(page * PAGE_SIZE))
    }

    companion object {
        @JvmField
        val NONE = 0

        const val PAGE_SIZE = 20
    }
}
