package app.imageviewer

import qf.CommentNode

/** One picture or video of a comment, for the image viewer. */
class PhotoItem(id: Long, url: String, isVideo: Boolean) : CommentNode(id, url, isVideo)
