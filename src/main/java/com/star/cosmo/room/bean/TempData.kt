package com.star.cosmo.room.bean

/**
 * The user's state in a wish activity: the lucky coins (the box keys), the points, the boxes opened
 * so far, and the wish gifts (gift ids) lit since the last wish.
 */
data class TempData(
    val cloud_coin: Long = 0,
    val point: Int = 0,
    val draws: Int = 0,
    val lit_gifts: List<Int> = emptyList()
)
