package previewdata

/** The viewer's items and the one opened first. */
typealias ViewerDataProvider = com.github.iielse.imageviewer.core.SimpleDataProvider
