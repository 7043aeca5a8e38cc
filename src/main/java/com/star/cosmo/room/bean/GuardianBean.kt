/*
 * Each item pairs a sender with a receiver and the total gift value between them. Both users are
 * read through their own empty RankUserInfo subclasses, so their fields match the other ranks.
 */
package com.star.cosmo.room.bean

/** A rank list as the room rank endpoints answer it (the data is an array). */
class GuardianBean : ArrayList<GuardianBean.GuardianBeanItem>() {
    data class GuardianBeanItem(
    val gift_total_value: Long = 0,
    val sender_user_info: SenderUserInfo = SenderUserInfo(),
    val receiver_user_info: ReceiverUserInfo = ReceiverUserInfo()
    ) {
        class SenderUserInfo : RankUserInfo()
        class ReceiverUserInfo : RankUserInfo()
    }
}
