/*
 * Opens a tapped banner's url through ARouter's web route, started from the fragment's context.
 */
package callback

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.home.bean.BannerBean
import com.youth.banner.listener.OnBannerListener

/**
 * A tap on a home banner opens its page in the app's web screen. [kind] tells the screens that
 * share it apart (1: the party page).
 */
class BannerClickListener(val fragment: Fragment, val kind: Int) : OnBannerListener<Any> {
    override fun OnBannerClick(data: Any?, position: Int) {
        // A null item or one that is not a BannerBean is ignored instead of throwing.
        val banner = data as? BannerBean ?: return
        val url = banner.url
        if (url.isNullOrEmpty()) {
            return
        }
        // requireContext throws if the fragment is detached when the tap arrives.
        ARouter.getInstance().build(WEB_PATH).withString("url", url).navigation(fragment.requireContext())
    }

    companion object {
        const val WEB_PATH = "/module_web/WebActivity"
    }
}
