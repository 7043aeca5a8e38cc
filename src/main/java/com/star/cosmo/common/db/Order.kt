package com.star.cosmo.common.db

/**
 * The attachment of an order notice: what was ordered, its price in diamonds, when (seconds), its
 * status (1 dispatching, otherwise finished) and the room it was placed in.
 */
data class Order(
    val order_info: String? = null,
    val order_price: Long = 0,
    val create_time: Long = 0,
    val status: Int = 0,
    val room_name: String? = null
)
