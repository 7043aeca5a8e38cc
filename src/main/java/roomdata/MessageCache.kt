/*
 * Keeps one lazily created instance holding three fixed lists and a listener set. add inserts a
 * message at the front of the lists and then notifies every listener, and it notifies them for a
 * clear message too.
 */
package roomdata

import com.star.cosmo.room.bean.MessageEntity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The chat of the room the user is in, newest first, in three lists: 0 all messages, 1 team
 * messages, 2 guild messages (MessageFilter). The chat tabs show these lists and are told of each
 * new message; a message of type MessageEntity.TYPE_CLEAR empties them. Used on the main thread.
 */
class MessageCache private constructor() {

    /** Told of each message added (the open chat tabs). */
    fun interface Listener {
        fun onNewMessage(message: MessageEntity)
    }

    /**
     * There are always three lists; getMessages with a slot outside 0..2 throws
     * IndexOutOfBoundsException.
     */
    private val slots = List(3) { ArrayList<MessageEntity>() }
    /**
     * Copy-on-write, so a listener can remove itself during notification without breaking the
     * loop.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()

    /**
     * Returns the live list, not a copy, so callers see later adds and clears.
     */
    fun getMessages(slot: Int): MutableList<MessageEntity> = slots[slot]

    fun add(message: MessageEntity) {
        if (message.type == MessageEntity.TYPE_CLEAR) {
            slots.forEach { it.clear() }
        } else {
            slots[0].add(0, message)
            if (MessageFilter.isTeamMessage(message)) {
                slots[1].add(0, message)
            }
            if (MessageFilter.isGuildMessage(message)) {
                slots[2].add(0, message)
            }
        }
        // Listeners run after the lists change, so a listener that reads the cache already sees
        // the message.
        listeners.forEach { it.onNewMessage(message) }
    }

    /** Forgets the messages (a room was entered). */
    fun clear() {
        // Unlike a clear message, this does not notify listeners.
        slots.forEach { it.clear() }
    }

    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    companion object {
        private val cache by lazy { MessageCache() }

        fun getInstance(): MessageCache = cache
    }
}
