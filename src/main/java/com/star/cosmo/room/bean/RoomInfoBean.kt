package com.star.cosmo.room.bean

/** A room as v1/room/getRoomInfo answers it for the user who asks. */
data class RoomInfoBean(
    val room_id: Int = 0,
    val room_number: Int = 0,
    val room_name: String? = null,
    val owner_id: Int = 0,
    val owner_nickname: String? = null,
    val owner_avatar: String? = null,
    val cover_path: String? = null,
    val bg_path: String? = null,
    val notice: String? = null,
    val model_type: Int = 0,
    val service_type: Int = 0,
    val online_count: Int = 0,
    val is_admin: Boolean = false,
    val is_owner: Boolean = false,
    val is_attention: Boolean = false,
    val seat_list: List<SeatBean>? = null,
    val admin_list: List<Int>? = null,
    val wish_list: List<Wish>? = null
)
