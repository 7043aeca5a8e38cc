package com.star.cosmo.mine.bean

/** A guild of the guild square (owner's nickname, avatar and number with it). */
data class GuildItem(
    val guildId: Int = 0,
    val guildName: String = "",
    val icon: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val userNumber: Int = 0,
    val userId: Int = 0,
    val memberCount: Int = 0,
    val hostCount: Int = 0,
    val notice: String = "",
    val createTime: Long = 0,
)

/** A member of a guild: role, join time (seconds), private-chat permission and live room. */
data class GuildMemberInfo(
    val userId: Int = 0,
    val guildId: Int = 0,
    val nickname: String = "",
    val avatar: String = "",
    val userNumber: Int = 0,
    val role: Int = 0,
    val createTime: Int = 0,
    val permitPrivateChat: Int = 0,
    val isHidePrivateChat: Boolean = false,
    val roomId: Int = 0,
)
