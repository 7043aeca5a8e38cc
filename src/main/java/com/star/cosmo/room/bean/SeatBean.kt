package com.star.cosmo.room.bean

/**
 * One seat of the room: its index (0 is the host's seat), who sits there, and its state
 * (used, locked, muted by the room, muted by the user, talking), countdown end and charm.
 */
data class SeatBean(
    var index: Int = 0,
    var userId: String? = null,
    var userName: String? = null,
    var userAvatar: String? = null,
    var isUsed: Boolean = false,
    var isClose: Boolean = false,
    var isSeatMute: Boolean = false,
    var isUserMute: Boolean = false,
    var isTalk: Boolean = false,
    var endTime: Long = 0,
    var seatScore: Long = 0,
    var pkSeatScore: Long = 0,
    var isOffScore: Boolean = false,
    var customInfo: HashMap<String, String>? = null
)
