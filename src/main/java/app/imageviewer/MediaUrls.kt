/*
 * Decides by the address's text alone, without fetching anything.
 */
package app.imageviewer

/** Tells a video address from a picture address by its file ending. */
object MediaUrls {
    private val VIDEO_ENDINGS = listOf(".mp4", ".mov", ".3gp", ".avi", ".mkv", ".webm", ".m3u8")

    @JvmStatic
    fun isVideo(url: String?): Boolean {
        // Null is not a video; a/Clip.MP4?t=1 is cut at the query and lowered to a/clip.mp4, which
        // matches .mp4.
        val path = url?.substringBefore('?')?.lowercase() ?: return false
        return VIDEO_ENDINGS.any { path.endsWith(it) }
    }
}
