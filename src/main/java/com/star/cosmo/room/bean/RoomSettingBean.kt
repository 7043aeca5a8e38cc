/*
 * list is null when the answer leaves it out, while category_list defaults to empty. A Category's
 * select is a var for marking choices, and isSelect() returns the same value as a method.
 */
package com.star.cosmo.room.bean

/** The room settings to choose from (v1/room/getRoomSetting): groups of room categories. */
data class RoomSettingBean(
    val list: List<RoomSetting>? = null
) {
    data class RoomSetting(
        val setting_type: Int = 0,
        val name: String? = null,
        val category_list: List<Category> = emptyList()
    ) {
        data class Category(
            val id: Int = 0,
            val name: String? = null,
            var select: Boolean = false
        ) {
            fun isSelect(): Boolean = select
        }
    }
}
