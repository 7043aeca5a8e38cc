package app.imageviewer

import com.github.iielse.imageviewer.core.ViewerCallback as LibraryViewerCallback

/** The viewer's callback: the square needs no more than the viewer's own paging. */
class ViewerCallback : LibraryViewerCallback
