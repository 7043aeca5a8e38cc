/*
 * Parsed from an array of RoomBgBeanItem. isSelect is a var, so a list can mark the chosen
 * background in place.
 */
package com.star.cosmo.room.bean

/** The room backgrounds of v1/room/getRoomBg. */
class RoomBgBean : ArrayList<RoomBgBeanItem>()

data class RoomBgBeanItem(
    val name: String? = null,
    val path: String = "",
    var isSelect: Boolean = false
)
