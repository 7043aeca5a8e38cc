package com.star.cosmo.room.bean.signalling

/** Room signal: the bonus pool of the board [rule_id] changed its time (the treasure-hunt sheet reads it again). */
data class BonusTimeChange(
    val rule_id: Int = 0,
    val end_time: Int = 0
)
