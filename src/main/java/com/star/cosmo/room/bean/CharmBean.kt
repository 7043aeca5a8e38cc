/*
 * Each item is a receiver's entry in the charm rank: the gift value received, the room it counts
 * in and the gap to the entry above, with user fields read through ReceiverUserInfo.
 */
package com.star.cosmo.room.bean

/** A rank list as the room rank endpoints answer it (the data is an array). */
class CharmBean : ArrayList<CharmBean.CharmBeanItem>() {
    data class CharmBeanItem(
    val gap_to_pre_one: Long = 0,
    val gift_total_value: Long = 0,
    val room_id: Int = 0,
    val receiver_user_info: ReceiverUserInfo = ReceiverUserInfo()
    ) {
        class ReceiverUserInfo : RankUserInfo()
    }
}
