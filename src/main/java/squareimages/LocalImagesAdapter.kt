/*
 * Renders LocalImageItem tiles: the add tile shows a fixed image, other tiles load their uri with
 * Coil, and the delete and play icons are shown or hidden per item.
 */
package squareimages

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import top.hbsfes.tali.R

/** The picked pictures (or the one video) of the publish screen, the add tile last. */
class LocalImagesAdapter : BaseQuickAdapter<LocalImageItem, BaseViewHolder>(R.layout.square_item_local_image) {
    init {
        // Registers the delete icon so its clicks reach the adapter's child click listener.
        addChildClickViewIds(R.id.ivDelete)
    }

    override fun convert(holder: BaseViewHolder, item: LocalImageItem) {
        val image = holder.getView<ImageView>(R.id.ivImage)
        if (item.isAddButton) {
            image.setImageResource(R.mipmap.square_add_image)
        } else {
            image.load(item.uri)
        }
        // The add tile can't be deleted.
        holder.setGone(R.id.ivDelete, item.isAddButton)
        // The play badge shows only for videos.
        holder.setGone(R.id.ivPlay, !item.isVideo)
    }
}
