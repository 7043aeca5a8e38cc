/*
 * The banner library supplies each page's holder and its ImageView; binding only has Coil load the
 * item's image into that ImageView.
 */
package app.square.adapter

import coil.load
import com.star.cosmo.square.data.BannerListItem
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The square's banner pictures. */
class BannerAdapter2(data: List<BannerListItem>) : BannerImageAdapter<BannerListItem>(data) {
    override fun onBindView(holder: BannerImageHolder, data: BannerListItem, position: Int, size: Int) {
        holder.imageView.load(data.image)
    }
}
