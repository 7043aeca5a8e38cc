/*
 * Every field has a default, so a page or a room can be built with missing values left as 0, false
 * or null.
 */
package com.star.cosmo.home.bean

/** One page of live rooms (v1/room/getPartyList); [is_ended] tells the last page. */
data class PartyListBean(
    val list: List<Room>? = null,
    val count: Int = 0,
    val is_ended: Boolean = false,
) {
    /**
     * One room of the page; the owner_ fields describe the room's owner, and hot is a Long, unlike
     * the other counts.
     */
    data class Room(
        val room_id: Int = 0,
        val room_number: Int = 0,
        val room_name: String? = null,
        val owner_id: Int = 0,
        val owner_nickname: String? = null,
        val owner_avatar: String? = null,
        val cover_path: String? = null,
        val room_category_id: Int = 0,
        val room_category_name: String? = null,
        val is_lock: Int = 0,
        val online_count: Int = 0,
        val hot: Long = 0,
    )
}
