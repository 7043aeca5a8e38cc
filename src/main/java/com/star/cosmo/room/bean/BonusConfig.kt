/*
 * Configs with the same rule_id belong to one board, each tied to a line. A missing field reads as
 * 0 or an empty string, never null.
 */
package com.star.cosmo.room.bean

/** The prizes of the treasure hunt's bonus pool (v1/activity/kabu/bonus/config), one a board's line. */
data class BonusConfig(
    val configs: List<Config> = emptyList()
) {
    data class Config(
        val rule_id: Int = 0,
        val gift_id: Int = 0,
        val gift_name: String = "",
        val gift_img: String = "",
        val line: Int = 0
    )
}
