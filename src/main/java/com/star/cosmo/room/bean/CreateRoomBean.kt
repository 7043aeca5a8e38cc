/*
 * Declares a plain immutable data holder of string and integer fields, with no behaviour beyond
 * what Kotlin generates for data classes.
 */
package com.star.cosmo.room.bean

/**
 * Every property is a non-null val, so instances never change; copy() derives variants, and
 * equality compares all twenty fields.
 */
data class CreateRoomBean(
    val bg_path: String,
    val broadcast_id: Int,
    val cover_path: String,
    val create_time: Int,
    val host_seat_status: Int,
    val is_live: Int,
    val modify_time: Int,
    val notice: String,
    val owner_id: Int,
    val owner_seat_status: Int,
    val password: String,
    val public_chat_status: Int,
    val room_category_id: Int,
    val room_id: Int,
    val room_name: String,
    val room_number: Int,
    val seat_score_status: Int,
    val seating_type: Int,
    val service_type: Int,
    val welcome_text: String
)
