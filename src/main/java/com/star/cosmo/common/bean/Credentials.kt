package com.star.cosmo.common.bean

/** The temporary keys of a COS upload credential. */
data class Credentials(
    val sessionToken: String,
    val tmpSecretId: String,
    val tmpSecretKey: String
)
