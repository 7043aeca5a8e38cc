package com.star.cosmo.room.bean

/** A page of a room's orders (v1/room/getOrderList), newest first. */
data class OrderListBean(
    val count: Int = 0,
    val is_ended: Boolean = false,
    val list: List<Order> = emptyList()
) {
    /** An order dispatched in the room; status 2 once it is finished. */
    data class Order(
        val order_id: String = "",
        val room_id: Int = 0,
        val user_id: Int = 0,
        val nickname: String? = null,
        val avatar: String? = null,
        val content: String? = null,
        val price: String? = null,
        val status: Int = 0,
        val create_time: Long = 0
    )
}
