/*
 * is_ended marks the last page and count is the room's total, so count can be larger than the size
 * of list. A User reads 0 or null for missing keys.
 */
package com.star.cosmo.room.bean

/** A page of a room's users (v1/room/getRoomUserList). */
data class OnlineUserBean(
    val count: Int = 0,
    val is_ended: Boolean = false,
    val list: List<User> = emptyList()
) {
    data class User(
        val user_id: Int = 0,
        val user_number: Int = 0,
        val nickname: String? = null,
        val avatar: String? = null,
        val sex: Int = 0
    )
}
