package com.star.cosmo.common.bean

/** A temporary COS upload credential: the keys and when they stop working (seconds). */
data class COSCredential(
    val credentials: Credentials,
    val expiredTime: Int,
    val expiration: String,
    val startTime: Int,
    val requestId: String
)
