package globalmsg

/** A message shown to everyone (world message, loudspeaker): [type] 1 is a pinned top message. */
class GlobalMessage(
    @JvmField val type: Int,
    @JvmField val content: String,
)
