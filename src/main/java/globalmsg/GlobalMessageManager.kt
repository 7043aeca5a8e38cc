/*
 * Buffers global messages in a list until a ticker callback exists, then drains them to it in
 * posting order; one lazily built instance serves the whole process.
 */
package globalmsg

/**
 * Hands the global messages (world messages loaded by the home list, loudspeakers over IM) to the
 * one ticker showing them, [onMessage]. Messages posted while no ticker is set are kept and handed
 * over, oldest first, with the next message posted once a ticker is set.
 */
class GlobalMessageManager private constructor() {

    private val pending = ArrayList<GlobalMessage>()

    @JvmField
    var onMessage: ((GlobalMessage) -> Unit)? = null

    fun post(message: GlobalMessage) {
        pending.add(message)
        // With no ticker the message simply stays in pending; for example, posting A and B,
        // setting a ticker, then posting C hands over A, B and C in that order.
        val ticker = onMessage ?: return
        // The buffer is copied and cleared before delivery, so a ticker that posts again during
        // delivery doesn't alter the list being walked.
        val kept = ArrayList(pending)
        pending.clear()
        kept.forEach(ticker)
    }

    /** Hands over the messages kept while no ticker was set. */
    fun flush() {
        val ticker = onMessage ?: return
        val kept = ArrayList(pending)
        pending.clear()
        kept.forEach(ticker)
    }

    companion object {
        private val INSTANCE by lazy { GlobalMessageManager() }

        fun getInstance(): GlobalMessageManager = INSTANCE
    }
}
