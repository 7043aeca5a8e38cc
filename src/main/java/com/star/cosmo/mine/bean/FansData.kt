package com.star.cosmo.mine.bean

import com.google.gson.annotations.SerializedName

/**
 * One row of the fans list.
 */
data class FansData(
    @SerializedName(value = "userId", alternate = ["user_id"]) val userId: Int = 0,
    val avatar: String = "",
    val nickname: String = "",
    @SerializedName(value = "privateSign", alternate = ["private_sign"]) val privateSign: String = "",
    val age: Int = 0,
    val sex: Int = 0,
)
