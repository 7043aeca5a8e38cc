/*
 * Holds one search hit, either a user or a room; the adapter and the screen pick which fields to
 * read by type.
 */
package com.star.cosmo.search.bean

/**
 * One search result of the search screen, as the search endpoint answers it: a user ([type] 1,
 * opened on the user's home page) or a room ([type] 2, entered).
 */
data class ResultEntity(
    val type: Int = 0,
    val user_id: Int = 0,
    val user_number: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null,
    val room_id: Int = 0,
    val room_number: Int = 0,
    val room_name: String? = null,
    val cover_path: String? = null,
) {
    /**
     * SearchActivity and SearchResultAdapter treat any type other than TYPE_USER as a room.
     */
    companion object {
        const val TYPE_USER = 1
        const val TYPE_ROOM = 2
    }
}
