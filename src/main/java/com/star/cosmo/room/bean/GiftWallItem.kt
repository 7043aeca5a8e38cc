package com.star.cosmo.room.bean

/** One gift of a gift wall row (GiftWallAdapter, common_item_gift_wall): its picture, name and count. */
data class GiftWallItem(
    val giftImg: String? = null,
    val giftName: String? = null,
    val giftNum: Int = 0
)
