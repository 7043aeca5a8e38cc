package com.star.cosmo.room.bean.signalling

/** Room signal: a user won from the bonus pool of the board [rule_id]. */
data class BonusUserChange(
    val rule_id: Int = 0,
    val user_id: Int = 0,
    val nickname: String = ""
)
