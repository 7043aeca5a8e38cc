/*
 * Items are picture URLs that Coil loads into ivImage; registering ivImage as a child-click view
 * is what passes its taps, with the row position, to the adapter's child click listener.
 */
package app.square.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import top.hbsfes.tali.R

/** The pictures of the moment on the comment screen; a click opens the viewer. */
class CommentImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.square_item_comment_image) {
    init {
        addChildClickViewIds(R.id.ivImage)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.ivImage).load(item)
    }
}
