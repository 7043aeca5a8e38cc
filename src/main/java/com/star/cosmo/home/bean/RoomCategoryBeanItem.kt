package com.star.cosmo.home.bean

/** A room category (热门, 交友, ...): one tab of the party page. */
data class RoomCategoryBeanItem(
    val id: Int = 0,
    val name: String? = null,
    val icon: String? = null,
)
