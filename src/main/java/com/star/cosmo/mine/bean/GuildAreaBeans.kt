package com.star.cosmo.mine.bean

/** Body of v1/guild/applyCreateGuild: contact phone, guild name, number of hosts and a remark. */
data class ApplyGuildParam(
    val contact: String = "",
    val guildName: String = "",
    val hostCount: Int = 0,
    val remark: String = "",
)

/** Body of v1/guild/listGuildSquare: page and page size. */
data class SquareGuildListParam(val page: Int = 1, val pagesize: Int = 20)

/** A page of the guild square. */
data class GuildEntity(val list: ArrayList<GuildItem>? = null, val total: Int = 0)

/** The caller's guild (guildId 0 without one) with the caller's role: 1 owner, 2 admin, 9 member. */
data class MyGuildItem(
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
    val role: Int = 0,
    val applyCount: Int = 0,
) {
    /** The guild as the rows and screens of the guild section carry it. */
    fun toGuildItem(): GuildItem =
        GuildItem(guildId, guildName, icon, nickname, avatar, userNumber, userId, memberCount, hostCount, notice, createTime)
}

/** The members of a guild. */
data class GuildMemberData(val list: ArrayList<GuildMemberInfo>? = null, val total: Int = 0)

/** A page of a guild list answer (applications, notices). */
data class GuildDataEntity<T>(val list: ArrayList<T>? = null, val total: Int = 0)

/** An application to join (type 0/1) or leave (type 2) a guild; createTime in seconds. */
data class ApplyGuildItem(
    val id: Int = 0,
    val userId: Int = 0,
    val nickname: String = "",
    val avatar: String = "",
    val userNumber: Int = 0,
    val type: Int = 0,
    val status: Int = 0,
    val createTime: Long = 0,
)

/** A notice of a guild. */
data class GuildFeedback(val id: Int = 0, val title: String = "", val content: String = "", val createTime: Long = 0)

/** Guild statistics: members' gift income, guild totals and the income of each room type. */
data class GuildStatistics(
    val list: ArrayList<GuildUserInfo>? = null,
    val guild: Guild? = null,
    val rooms: List<GuildRoomIncome>? = null,
)

/** Totals of a guild's statistics. */
data class Guild(val total: Int = 0, val anchorCount: Int = 0, val liveCount: Int = 0)

/** A member's line of the guild statistics. */
data class GuildUserInfo(
    val userId: Int = 0,
    val nickname: String = "",
    val avatar: String = "",
    val userNumber: Int = 0,
    val giftValue: Long = 0,
    val roomId: Int = 0,
)

/** Income of the guild's rooms of one type. */
data class GuildRoomIncome(val typeName: String = "", val total: Long = 0)

/** A room category a guild manager may give a member's room. */
data class RoomType(val id: Int = 0, val name: String = "", val type: Int = 0)

/** The room categories of v1/guild/validRoomCategory. */
data class RoomTypeWrapper(val list: ArrayList<RoomType>? = null)

/** The fee (in diamonds) of leaving a guild at once, and whether the caller's diamonds cover it. */
data class ForceExitGuildFeeData(val fee: Long = 0, val diamond: Long = 0, val enough: Boolean = false)
