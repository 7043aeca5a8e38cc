/*
 * Binds the party page's banner slides: for each position, Coil loads that banner's image into the
 * holder's image view.
 */
package adapter

import coil.load
import com.star.cosmo.home.bean.BannerBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The party page's banner: one picture per banner. */
class HomeBannerAdapter(banners: ArrayList<BannerBean>) : BannerImageAdapter<BannerBean>(banners) {
    override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
        holder.imageView.load(data.image)
    }
}
