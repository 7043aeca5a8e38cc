package com.star.cosmo.room.bean

/** An activity of the room (v1/activity/getActivity): its name and the lucky-coin goods it sells. */
data class GameActBean(
    val id: Int = 0,
    val name: String = "",
    val desc: String = "",
    val goods_list: Goods = Goods()
) {
    /** The goods bought in the activity: price in diamonds for one. */
    data class Goods(
        val id: Int = 0,
        val goods_name: String = "",
        val goods_image: String = "",
        val price: Long = 0
    )
}
