package com.star.cosmo.common.bean

/** The signed-in user's profile as the server sends it inside [LoginUserInfoBean]. */
data class UserInfoBean(
    var user_id: Int = 0,
    var user_number: String? = null,
    var nick_name: String? = null,
    var avatar: String? = null,
    var live_level: Int = 0,
    var identity_verified: Int = 0
)
