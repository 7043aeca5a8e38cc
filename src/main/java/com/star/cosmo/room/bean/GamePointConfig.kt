/*
 * A board's draw can be paid for when point is at least that rule's point: 120 points against a
 * rule costing 100 leaves 20. Missing numbers read as 0.
 */
package com.star.cosmo.room.bean

/**
 * An activity's redemption list (v1/activity/getRedemptionList): the points each rule (board)
 * costs a draw, and the user's points.
 */
data class GamePointConfig(
    val rule_list: List<Rule> = emptyList(),
    val point: Int = 0
) {
    data class Rule(
        val rule_id: Int = 0,
        val point: Int = 0,
        val gift_name: String = "",
        val gift_img: String = ""
    )
}
