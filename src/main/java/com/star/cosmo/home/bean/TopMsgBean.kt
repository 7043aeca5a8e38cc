/*
 * Holds the world messages as the request returns them; HomeViewModel reverses the list, so the
 * oldest reaches the ticker first.
 */
package com.star.cosmo.home.bean

/** The latest world (global) messages, newest first (v1/msg/getTopMsg). */
data class TopMsgBean(val list: List<TopMsg>? = null) {
    data class TopMsg(
        val user_id: Int = 0,
        val nickname: String? = null,
        val avatar: String? = null,
        val content: String? = null,
        val type: Int = 0,
        val room_id: Int = 0,
    )
}
