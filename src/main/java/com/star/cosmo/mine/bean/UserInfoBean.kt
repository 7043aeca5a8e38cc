package com.star.cosmo.mine.bean

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's own profile (v1/user/userInfo). album is a comma-separated list of image
 * urls, birthday is "MMdd" and year the birth year.
 */
data class UserInfoBean(
    @SerializedName("user_id") var userId: Int = 0,
    var avatar: String = "",
    var nickname: String = "",
    var sex: Int = 0,
    var year: Int = 0,
    var birthday: String = "",
    var job: String = "",
    var hometown: String = "",
    var user_number: String = "",
    var private_sign: String = "",
    var album: String = "",
    var age: Int = 0,
    var level: Int = 0,
)
