/*
 * Holds a flat set of room fields as a Kotlin data class, so instances compare by value and can be
 * copied with changes through the generated copy method.
 */
package com.star.cosmo.room.bean.signalling

/**
 * Every property is fixed at construction except the two nullable score maps, which are var so an
 * existing instance can have them replaced; seat_user_avatar_list is typed Any, so readers must
 * check its runtime type before use.
 */
data class UpdateRoom(

    val bg_path: String,

    val broadcast_id: Int,

    val cover_path: String,

    val create_time: Int,

    val guild_id: Int,

    val heat_value: Int,

    val host_seat_status: Int,

    val is_live: Int,

    val is_need_pwd: Boolean,

    val modify_time: Int,

    val notice: String,

    val owner_id: Int,

    val owner_seat_status: Int,

    val password: String,

    val public_chat_status: Int,

    val room_category_icon: String,

    val room_category_id: Int,

    val room_category_name: String,

    val room_id: Int,

    val is_can_pk: Boolean,

    val room_name: String,

    val room_number: Int,

    val seat_layout_type: Int,

    var blue_user_pk_score_map: Map<String, Int>?,

    var red_user_pk_score_map: Map<String, Int>?,

    val model_type: Int,

    val seat_score_status: Int,

    val seat_user_avatar_list: Any,

    val seating_type: Int,

    val service_type: Int,

    val welcome_text: String

)
