package com.star.cosmo.common.bean

/**
 * What sign-in returns and the session keeps: the request token, the IM signature, the phone
 * number, the user's profile and guild.
 */
data class LoginUserInfoBean(
    var token: String? = null,
    var userSig: String? = null,
    var phone: String? = null,
    var userInfo: UserInfoBean? = null,
    var guild: Guild? = null
)
