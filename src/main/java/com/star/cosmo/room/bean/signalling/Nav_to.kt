package com.star.cosmo.room.bean.signalling

/** Where a tap on a float-screen message leads: its label (name), the kind of place and its address. */
data class Nav_to(
    val name: String? = null,
    val type: Int = 0,
    val url: String? = null
)
