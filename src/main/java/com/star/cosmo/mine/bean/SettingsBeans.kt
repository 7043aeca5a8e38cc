package com.star.cosmo.mine.bean

import android.net.Uri
import com.google.gson.annotations.SerializedName

/** Answer of v1/user/updateAvatar. */
data class Avatar(val avatar: String = "")

/** Answer of v1/user/updateNickName. */
data class Nickname(@SerializedName(value = "nick_name", alternate = ["nickname"]) val nick_name: String = "")

/** An answer without data. */
class Empty(val msg: String? = null)

/** Real-name state of the user (v1/login/getAndCheckUserCertification). */
data class UserCertification(
    @SerializedName(value = "is_certified", alternate = ["isCertified", "certified"]) val isCertified: Boolean = false,
    val realname: String = "",
    val number: String = "",
) {
    /** The name and (masked) id number, kept in this answer itself. */
    fun getUserCertification(): UserCertification = this
}

/** Whether a password of the asked type is set (v1/user/check_is_set_password). */
data class IsSetPassword(val is_set: Boolean = false)

/** Whether the user may give diamonds away (v1/wallet/checkTransferDiamondsAuth). */
data class IsWhiteList(val is_can: Boolean = false)

/** One privacy switch: profile_flag names it, setting_flag 1 is on. */
data class SettingBean(val profile_flag: Int = 0, val setting_flag: Int = 0)

/** Face verification order of v1/login/getAdvFaceId. */
data class FaceAuthData(
    val faceId: String = "",
    val orderNo: String = "",
    val appId: String = "",
    val version: String = "",
    val nonce: String = "",
    val userId: String = "",
    val sign: String = "",
    val license: String = "",
    @SerializedName(value = "isAdv", alternate = ["is_adv"]) val isAdv: Boolean = false,
)

/** An album image: id -1 is the add tile, path the picked file, url the uploaded address. */
data class ImageUrlEntity(val id: Int, val path: Uri, var url: String)

/** Event of the Mine screens: kind 1 carries the new UserCertification. */
data class MineEvent(val kind: Int, val any: Any?)
