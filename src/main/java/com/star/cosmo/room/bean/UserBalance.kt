package com.star.cosmo.room.bean

/** The data of a room endpoint's answer; only the fields the screens read are named. */
data class UserBalance(
    val diamond: Long = 0,
    val gold: Long = 0,
    val cloud_coin: String? = null
)
