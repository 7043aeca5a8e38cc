package com.star.cosmo.room.bean

/** After a loudspeaker was sent (v1/room/sendBroadcastMsg): the free ones left and the diamonds. */
data class BroadcastBean(
    val small_broadcast: Int = 0,
    val big_broadcast: Int = 0,
    val diamond: Long = 0
)
