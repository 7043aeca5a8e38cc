/*
 * Extends the viewer builder only to carry an options object with it. options starts null, so
 * readers must handle the case where none were set.
 */
package preview

import android.content.Context
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.github.iielse.imageviewer.core.DataProvider
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.Transformer
import viewer.ViewerOptions

/** The image viewer's builder with the options of this opening. */
class ViewerBuilder(context: Context, loader: ImageLoader, provider: DataProvider, transformer: Transformer) :
    ImageViewerBuilder(context, loader, provider, transformer) {
    var options: ViewerOptions? = null
}
