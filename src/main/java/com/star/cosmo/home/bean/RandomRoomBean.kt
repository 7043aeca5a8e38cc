package com.star.cosmo.home.bean

/** A random live room to enter (v1/room/getRandPartyRoom). */
data class RandomRoomBean(
    val room_id: Int = 0,
    val room_name: String? = null,
    val cover_path: String? = null,
    val online_count: Int = 0,
)
