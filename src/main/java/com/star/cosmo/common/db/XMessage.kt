package com.star.cosmo.common.db

/**
 * A message of the message lists: its business type (22 plain text, 90001 relation notice), the
 * attachment as JSON text ([attach]) and, once read, as its object ([attachObject]); [createTime]
 * is in seconds.
 */
data class XMessage(
    var businessType: Int = 0,
    var attach: String? = null,
    var attachObject: Any? = null,
    var createTime: Long = 0,
    var isInit: Boolean = false
)

/** The sender of an interaction (like or comment). */
data class FromUser(val userId: Int = 0, val userNickname: String? = null, val avatar: String? = null)

/** The attachment of a like or comment: who and what. */
data class AttachBody(val fromUserId: FromUser? = null, val message: String? = null)

/** The attachment of a follow: the follower's avatar and name. */
data class AttachAttentionBody(val attentionAvatar: String? = null, val nickname: String? = null, val message: String? = null)

/**
 * The attachment of a relation notice (business type 90001): its [type] (2 asks this user to
 * answer), [status] (1 agreed, 2 refused, 3 force-removed, otherwise waiting), the sender's text,
 * the row it shows in ([pos], set by the list) and the request's [id] that the answer names.
 */
data class ForceRemoveRelation(
    val type: Int = 0,
    val status: Int = 0,
    val sender_msg: String? = null,
    var pos: Int = 0,
    val id: Int = 0
)

/** The attachment of a system message: title, text and whether it is about a live room. */
data class AttachSystemMessageBody(val title: String? = null, val content: String? = null, val isLive: Boolean = false)
