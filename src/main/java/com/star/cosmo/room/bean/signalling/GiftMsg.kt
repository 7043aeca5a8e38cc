/*
 * price is nullable while num defaults to 0, so a missing price reads as null rather than 0. A
 * whole gift's value is num times price: 3 gifts at 520 make 1560.
 */
package com.star.cosmo.room.bean.signalling

/**
 * A gift message of the room's signalling (the gift, how many, to whom, its unit price, its
 * full-screen effect); TopBoss is one of the top givers it carries.
 */
data class GiftMsg(
    val gift_id: Int = 0,
    val gift_name: String? = null,
    val gift_img: String? = null,
    val num: Int = 0,
    val svga: String? = null,
    val receiver_name: String? = null,
    val price: Int? = null
) {
    data class TopBoss(val user_id: String? = null, val avatar: String? = null, val value: Long = 0)
}
