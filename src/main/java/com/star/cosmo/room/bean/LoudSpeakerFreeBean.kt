package com.star.cosmo.room.bean

/** The user's free loudspeakers (v1/room/getBroadcastKv): small (one room) and big (all rooms), and their prices in diamonds. */
data class LoudSpeakerFreeBean(
    val small_broadcast: Int = 0,
    val big_broadcast: Int = 0,
    val small_price: Long = 0,
    val big_price: Long = 0
)
