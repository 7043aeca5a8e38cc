/*
 * Each item is one sender's entry: their total gift value and the gap to the entry above, with
 * user fields from RankUserInfo through SenderUserInfo.
 */
package com.star.cosmo.room.bean

/** A rank list as the room rank endpoints answer it (the data is an array). */
class ContributionBean : ArrayList<ContributionBean.ContributionBeanItem>() {
    data class ContributionBeanItem(
    val gap_to_pre_one: Long = 0,
    val gift_total_value: Long = 0,
    val sender_user_info: SenderUserInfo = SenderUserInfo()
    ) {
        class SenderUserInfo : RankUserInfo()
    }
}
