package com.star.cosmo.common.bean

/** The result of a WeChat authorisation: the user's open id. */
data class AuthResp(val openid: String? = null)
