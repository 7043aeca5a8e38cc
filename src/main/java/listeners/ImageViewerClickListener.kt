/*
 * On a child click in an ImageGrid adapter, wraps every row into a viewer Item, takes the tapped
 * row's Item as the start, and opens an image viewer over all of them in the hosting
 * FragmentActivity. The builder gets a fresh ViewerConfig, a data provider with the start item and
 * full list, and the grid's simpleTransformer; a callback and customizer are applied before
 * show().
 */
package listeners

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.star.cosmo.common.imageviewer.SimpleViewerCustomizer
import gallery.ImageGrid
import viewer.Item
import viewer.ViewerCallback
import viewer.ViewerConfig

class ImageViewerClickListener(@JvmField val owner: Any?) : w9.u_2.a_2, a8.k_2.a_2, com.chad.library.adapter.base.listener.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (owner as ImageGrid).apply {
            val imageAdapter = adapter as ImageGrid.Adapter
            val currentItem = imageAdapter.getItem(position)
            var defaultItem: Item? = null
            // Each Item uses the row's hashCode as its id; with duplicate rows, defaultItem ends
            // as the last one equal to currentItem.
            val allItems = imageAdapter.data.mapIndexed { _, item ->
                val viewerItem = Item(item.hashCode(), item, androidx.room.v_2.c(item))
                if (item == currentItem) {
                    defaultItem = viewerItem
                }
                viewerItem
            }
            // Throws if no row equals the tapped item.
            val initialItem = defaultItem!!
            val fragmentActivity = activity as FragmentActivity

            com.github.iielse.imageviewer.ImageViewerBuilder(
                fragmentActivity,
                ViewerConfig(),
                com.github.iielse.imageviewer.core.SimpleDataProvider(
                    initialItem, allItems
                ),
                simpleTransformer
            ).apply {
                setViewerCallback(ViewerCallback())
                SimpleViewerCustomizer().customize(
                    fragmentActivity, this
                )
                show()
            }
        }

    }

    override fun invoke(listener: Any?) {
        (owner as w7.m2_2).apply {
            (listener as w7.o2_2.b_2).K(f)

        }
    }
}
