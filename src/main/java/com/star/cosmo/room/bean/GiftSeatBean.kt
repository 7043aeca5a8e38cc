package com.star.cosmo.room.bean

/** A seat as the gift panel lists it for choosing who receives a gift (or a raffle draw). */
data class GiftSeatBean(
    var userId: String? = null,
    var index: Int = 0,
    var nickname: String? = null,
    var avatar: String? = null,
    var isSelected: Boolean = false
)
