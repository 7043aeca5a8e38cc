package com.star.cosmo.common.bean

/** The official notices of v1/guild/getOfficialNoticeList, a page of them. */
data class NoticeMessageData(
    val list: List<Any>? = null,
    val is_end: Boolean = false
)
