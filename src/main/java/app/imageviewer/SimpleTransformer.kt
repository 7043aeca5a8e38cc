/*
 * Keeps thumbnails in a map by item id that the viewer reads through getView; put under an id
 * already there replaces the earlier view, and entries are never removed.
 */
package app.imageviewer

import android.widget.ImageView
import com.github.iielse.imageviewer.core.Transformer

/**
 * The thumbnails the viewer opens from and closes to, by item id; an item with no thumbnail
 * registered opens without the transition.
 */
class SimpleTransformer : Transformer {
    private val views = HashMap<Long, ImageView>()

    fun put(key: Long, view: ImageView) {
        views[key] = view
    }

    override fun getView(key: Long): ImageView? = views[key]
}
