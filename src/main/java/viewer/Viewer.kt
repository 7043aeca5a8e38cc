/*
 * Aliases for the image viewer classes, an empty options class, and a builder that turns a
 * moment's media URLs into viewer items.
 */
package viewer

import app.imageviewer.MediaUrls
import qf.CommentNode

/** The viewer's classes under the names the square feed uses. */
typealias ViewerPhoto = CommentNode
typealias ViewerImageLoader = app.imageviewer.PhotoLoader
typealias ViewerTransformer = app.imageviewer.SimpleTransformer
typealias ViewerCallback = app.imageviewer.ViewerCallback

/** Options of one viewer opening (the defaults). */
class ViewerOptions

/**
 * The viewer items of a moment's pictures, ids by position, and the one at [position] to open
 * first.
 */
fun buildViewerItems(position: Int, urls: List<String>): Pair<CommentNode, List<CommentNode>> {
    // Each item gets its list index as id and a video flag from MediaUrls.isVideo. A position
    // outside the list, including any position with an empty list, throws
    // IndexOutOfBoundsException.
    val items = urls.mapIndexed { index, url -> CommentNode(index, url, MediaUrls.isVideo(url)) }
    return items[position] to items
}
