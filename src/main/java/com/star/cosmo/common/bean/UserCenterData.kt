package com.star.cosmo.common.bean

/** The user-centre header: who the user is. */
data class UserCenterData(
    val userId: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null
)
