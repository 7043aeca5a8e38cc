/*
 * Contributors keep the order the endpoint sends. nickname and avatar may be null, while user_id
 * and score read as 0 when absent.
 */
package com.star.cosmo.room.bean

/** Who gave a seat user's score (v1/seat/getSeatUserScoreContributeList), highest first. */
data class ContributeList(
    val list: List<Contributor> = emptyList()
) {
    data class Contributor(
        val user_id: Int = 0,
        val nickname: String? = null,
        val avatar: String? = null,
        val score: Long = 0
    )
}
