package com.star.cosmo.room.bean

/** A user as the rank lists show them. */
data class RankUserInfo(
    val user_id: Int = 0,
    val user_number: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null,
    val sex: Int = 0,
    val year: Int = 0,
    val user_level: Int = 0,
    val live_level: Int = 0,
    val user_rank_active: Int = 0,
    val live_rank_active: Int = 0
)
