/*
 * Each board's progress is how far count is from next_start_line: with count 37 and
 * next_start_line 50, 13 more draws open that line. A missing key reads as 0 or an empty list,
 * never null.
 */
package com.star.cosmo.room.bean

/**
 * The bonus pool of the treasure hunt (v1/activity/kabu/bonus/state): one state a board (rule_id
 * 5 the normal board, 6 the advanced one) with its draws so far (count), the draws at which the
 * next prize line opens (next_start_line) and when the pool ends (end_time, seconds; 0 = none).
 */
data class BonusBean(
    val states: List<State> = emptyList()
) {
    data class State(
        val rule_id: Int = 0,
        val next_start_line: Int = 0,
        val count: Int = 0,
        val end_time: Int = 0
    )
}
