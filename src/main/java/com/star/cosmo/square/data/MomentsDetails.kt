/*
 * Holds the square's moment data and request shapes. MomentsDetails is mutable so that screens can
 * change likes and follows in place and redraw at once, before any request answers.
 */
package com.star.cosmo.square.data

/** The author of a moment as the moment list carries it. */
data class SimpleUserInfo(
    val userId: Int = 0,
    val nickname: String = "",
    val avatar: String = "",
    val sex: Int = 1
)

/**
 * One moment of the square. The flags are 1 (liked / following) or 2 (not). [image] holds the
 * picture or video addresses as the server keeps them (comma separated); [buildImageUrls] splits
 * them into [imageUrls] for the rows and the viewer.
 */
class MomentsDetails(
    var momentsId: Int = 0,
    var userId: Int = 0,
    var content: String = "",
    var image: String = "",
    var createTime: Long = 0,
    var thumbsupNum: Int = 0,
    var commentNum: Int = 0,
    var alreadyThumbsupFlag: Int = 2,
    var alreadyAttentionFlag: Int = 2,
    var isMine: Boolean = false,
    var simpleUserInfo: SimpleUserInfo = SimpleUserInfo(),
    var imageUrls: List<String> = emptyList()
) {
    /**
     * Must run after parsing, because imageUrls keeps its empty default until this rebuilds it
     * from image.
     */
    fun buildImageUrls() {
        // Splits, trims and drops empty parts: "a.jpg, ,b.jpg" gives [a.jpg, b.jpg], and an empty
        // image gives an empty list.
        imageUrls = image.split(",").map { it.trim() }.filter { it.isNotEmpty() }
    }

    /** Likes or unlikes on screen at once, the count following the flag. */
    fun thumbsupUpdate() {
        // Flag 1 means liked: flag 1 with 5 likes becomes 2 with 4, and flag 2 with 5 becomes 1
        // with 6.
        if (alreadyThumbsupFlag == 1) {
            alreadyThumbsupFlag = 2
            // Clamped, so a count already at 0 stays at 0 on an unlike.
            thumbsupNum = maxOf(0, thumbsupNum - 1)
        } else {
            alreadyThumbsupFlag = 1
            thumbsupNum++
        }
    }

    /** Follows or unfollows the author on screen at once. */
    fun followUpdate() {
        // Any value other than 1, including the default 2, becomes 1.
        alreadyAttentionFlag = if (alreadyAttentionFlag == 1) 2 else 1
    }
}

/** One page of moments. */
data class MomentsListData(val momentsDetailsList: List<MomentsDetails>? = null, val total: Int = 0)

/** A page request: [type] 0 is the recommend feed, 1 the moments of the users followed. */
data class MomentListParam(val page: Int, val size: Int, val type: Int)

/** Likes ([alreadyThumbsupFlag] 1) or unlikes (2) a moment. */
data class ThumbsupParam(val momentsId: Int, val alreadyThumbsupFlag: Int)

/** Follows ([alreadyAttentionFlag] 1) or unfollows (2) a user. */
data class AddAttentionParam(val alreadyAttentionFlag: Int, val userId: Int)

/** A new moment: its text and the uploaded picture or video addresses, comma separated. */
data class PublishMoment(val content: String, val image: String, val type: Int)

/** An answer that carries no data. */
class Empty

/**
 * A moment changed on one screen, for the others: [eventId] 1 like, 3 follow state (in [any], a
 * moment), 4 a pair of user id and following flag; [any] holds the changed moment otherwise.
 */
data class SquareEvent(val eventId: Int, val momentsId: Int, val any: Any)
