/*
 * point is the balance left after this redemption, and each Gift's num is how many of that gift
 * were won. Every field defaults to 0 or empty.
 */
package com.star.cosmo.room.bean

/** What opening boxes won (v1/activity/redemption): the gifts and the user's points left. */
data class Redemption(
    val gift_list: List<Gift> = emptyList(),
    val point: Int = 0
) {
    data class Gift(
        val gift_id: Int = 0,
        val gift_name: String = "",
        val gift_img: String = "",
        val num: Int = 0
    )
}
