package com.star.cosmo.room.bean

/** One of the room's wishes (the room info's wish_list): its gift, the count wished and how many were received. */
data class Wish(
    val gift_id: Int = 0,
    val gift_name: String? = null,
    val gift_img: String? = null,
    val wish_num: Int = 0,
    val num: Int = 0
)
