/*
 * Each item is one love gift: its picture, its love_gift_timestamp (an Int that reads as 0 when
 * absent), and its sender and receiver, read through empty RankUserInfo subclasses.
 */
package com.star.cosmo.room.bean

/** A rank list as the room rank endpoints answer it (the data is an array). */
class LoveRankBean : ArrayList<LoveRankBean.LoveRankBeanItem>() {
    data class LoveRankBeanItem(
    val gift_img: String? = null,
    val love_gift_timestamp: Int = 0,
    val sender_user_info: SenderUserInfo = SenderUserInfo(),
    val receiver_user_info: ReceiverUserInfo = ReceiverUserInfo()
    ) {
        class SenderUserInfo : RankUserInfo()
        class ReceiverUserInfo : RankUserInfo()
    }
}
