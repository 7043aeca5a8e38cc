package com.star.cosmo.common.bean

/** One item of the user's backpack. */
data class GoodsItem(
    val goodsId: Int = 0,
    val goodsIcon: String? = null,
    val goodsName: String? = null,
    val isActived: Boolean = false,
    val goodsEndTime: Long = 0
)
