package com.star.cosmo.common.bean

/** One row of the block list. */
data class BlackUser(
    val user_id: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null,
    val privateSign: String? = null,
    val age: Int = 0,
    val sex: Int = 0,
    val birthday: String? = null
)
