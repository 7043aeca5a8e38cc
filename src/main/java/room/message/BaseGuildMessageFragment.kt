package room.message

/** Base of the guild chat tab: the chat tabs' base. */
abstract class BaseGuildMessageFragment : BaseAllMessageFragment()
