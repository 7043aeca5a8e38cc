package com.star.cosmo.room.bean

/** The data of a room endpoint's answer; only the fields the screens read are named. */
data class GamePoint(
    val point: Int = 0
)
