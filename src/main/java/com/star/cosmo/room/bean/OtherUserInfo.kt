package com.star.cosmo.room.bean

/** The data of a room endpoint's answer; only the fields the screens read are named. */
data class OtherUserInfo(
    val user_id: Int = 0,
    val user_number: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null,
    val sex: Int = 0,
    val is_attention: Boolean = false,
    // 10 or 20 when the user follows this one (mf.ActionClickListener)
    val attention: Int = 0
)
