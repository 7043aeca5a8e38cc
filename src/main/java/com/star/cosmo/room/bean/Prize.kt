/*
 * Every field defaults to an empty string or 0, so an item with a missing key still shows as text
 * without null checks.
 */
package com.star.cosmo.room.bean

/** The latest prizes of the activities (the wish records): who got which gift, how many. */
data class Prize(
    val list: List<Item> = emptyList()
) {
    data class Item(
        val nickname: String = "",
        val gift_name: String = "",
        val gift_img: String = "",
        val num: Int = 0
    )
}
