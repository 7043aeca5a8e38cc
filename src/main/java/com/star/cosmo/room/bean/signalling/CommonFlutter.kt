package com.star.cosmo.room.bean.signalling

/**
 * A float-screen (marquee) message of the room's signalling: who won what (from_name, from_avatar,
 * goods_name x goods_num worth goods_price), on which banner background, under which title, and
 * where a tap on it leads (nav_to). marquee_type 3 is the common (lucky draw) banner.
 */
data class CommonFlutter(
    val marquee_type: Int = 0,
    val from_avatar: String? = null,
    val from_name: String? = null,
    val title: String? = null,
    val goods_name: String? = null,
    val goods_num: Int = 0,
    val goods_price: Int = 0,
    val banner_bg: String? = null,
    val nav_to: Nav_to? = null
)
