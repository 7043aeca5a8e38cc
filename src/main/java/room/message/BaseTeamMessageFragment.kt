package room.message

/** Base of the team chat tab: the chat tabs' base. */
abstract class BaseTeamMessageFragment : BaseAllMessageFragment()
