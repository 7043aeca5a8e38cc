package com.star.cosmo.square.data

import com.google.gson.annotations.SerializedName

/** One comment of a moment; a reply names the user it answers. */
data class Comment(
    val commentId: Int = 0,
    val momentsId: Int = 0,
    val userId: Int = 0,
    val nickname: String = "",
    val avatar: String = "",
    val content: String = "",
    val replyUserId: Int = 0,
    val replyNickname: String = "",
    val replyCommentId: Int = 0,
    val createTime: Long = 0,
    var likeNum: Int = 0,
    var alreadyLikeFlag: Int = 2,
    val isMine: Boolean = false
)

/** The comments of a moment. */
data class CommentListData(val commentList: List<Comment>? = null, val total: Int = 0)

/** Asks for the comments of a moment. */
data class CommentListParam(@SerializedName("moments_id") val momentsId: Int)

/** Likes ([flag] 1) or unlikes (2) a comment. */
data class CommentLikeParam(@SerializedName("comment_id") val commentId: Int, val flag: Int)

/** A comment, or a reply to [replyCommentId] by [replyUserId] (0 for none). */
data class PublishCommentParam(
    val content: String,
    @SerializedName("moments_id") val momentsId: Int,
    val replyUserId: Int?,
    val replyCommentId: Int?
)
