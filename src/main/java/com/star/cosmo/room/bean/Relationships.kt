/*
 * user_id says whose relations these are. An Item with relation_id 0 is a partner without a
 * relation, and missing strings read as empty.
 */
package com.star.cosmo.room.bean

/** A user's relations or intimacy partners: each other user with the relation (relation_id, 0 none). */
data class Relationships(
    val user_id: Int = 0,
    val list: List<Item> = emptyList()
) {
    data class Item(
        val user_id: Int = 0,
        val nickname: String = "",
        val avatar: String = "",
        val relation_id: Int = 0
    )
}
