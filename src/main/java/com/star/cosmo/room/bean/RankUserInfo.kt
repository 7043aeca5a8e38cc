package com.star.cosmo.room.bean

/**
 * A user as the rank lists show them; each rank bean names its own kind (sender or receiver) of it.
 * The two "active" flags say whether the user's level badge is lit.
 */
open class RankUserInfo(
    val user_id: Int = 0,
    val user_number: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null,
    val sex: Int = 0,
    val year: Int = 0,
    val user_level: Int = 0,
    val live_level: Int = 0,
    val user_rank_active: Boolean = false,
    val live_rank_active: Boolean = false
)
