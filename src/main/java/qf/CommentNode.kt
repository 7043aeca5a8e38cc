/*
 * Adapts one media item to the image viewer's Photo. id() gives its key, and itemType() picks the
 * PHOTO or VIDEO layout from isVideo.
 */
package qf

import com.github.iielse.imageviewer.core.Photo

/**
 * One picture or video of the image viewer: its address and whether it is a video. The square
 * prefixes the [id] with the moment's id so that pictures of different moments never share one.
 */
open class CommentNode(@JvmField var id: Long, @JvmField val url: String, @JvmField val isVideo: Boolean) : Photo {
    /**
     * Widens an Int id, so 7 becomes 7L.
     */
    constructor(id: Int, url: String, isVideo: Boolean) : this(id.toLong(), url, isVideo)

    override fun id(): Long = id

    override fun itemType(): Int = if (isVideo) VIDEO else PHOTO

    companion object {
        const val PHOTO = 1
        const val VIDEO = 2
    }
}
