/*
 * Hands each viewer item's picture to Coil's ImageView.load, which fetches and shows it
 * asynchronously.
 */
package app.imageviewer

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.Photo
import qf.CommentNode

/** Loads a viewer item's picture (a video shows its first frame as the picture) by its address. */
class PhotoLoader : ImageLoader {
    override fun load(view: ImageView, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        // A Photo that is not a CommentNode is skipped and the view is left as it was.
        val url = (data as? CommentNode)?.url ?: return
        view.load(url)
    }
}
