/*
 * Only avatar and nickname are nullable. None of the fields has a default value, so both classes
 * need every argument when they are built.
 */
package com.star.cosmo.room.bean.signalling

/** The top three of a room's charm rank, as the room header shows them. */
data class TopThree(val list: List<CharmUser>, val room_id: Int) {
    data class CharmUser(val avatar: String?, val nickname: String?, val user_id: Int, val user_number: Int)
}
