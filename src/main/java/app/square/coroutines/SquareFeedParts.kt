/*
 * Wraps RecommendFragment behaviour into the observer and listener types that LiveData,
 * RecyclerView and the adapter library expect, mostly by delegating to objects built from the
 * fragment. FollowingFragment reuses the whole feed and changes only which page it requests. The
 * extensions at the end just rename or convert arguments for the feed code.
 */
package app.square.coroutines

import androidx.lifecycle.Observer
import app.common.async.BaseViewModelFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.star.cosmo.common.view.svga.AvatarPanel
import com.star.cosmo.common.view.svga.SvgaEvents
import com.star.cosmo.square.data.MomentListParam

/** An observer that hands each value to a function, as the feed screens observe their view model. */
class LiveDataObserver<T>(private val onValue: (T?) -> Unit) : Observer<T> {
    /**
     * For a nullable T a LiveData may hand null, so onValue takes T?.
     */
    override fun onChanged(value: T) = onValue(value)
}

/** The feed's row child clicks (like, follow, comments, images, author, chat, more). */
class ItemChildClickListener(fragment: RecommendFragment) :
    OnItemChildClickListener by MomentsItemClickListener(fragment)

/** Refreshes the visible rows' avatars once the feed stops scrolling. */
class BaseFragment(private val fragment: RecommendFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Waiting for the idle state loads avatars once after a scroll ends, not on every scrolled
        // frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) fragment.loadVisibleAvatars()
    }
}

/** Refreshes the feed's avatars when an avatar animation changes state. */
@Suppress("UNCHECKED_CAST")
class SvgaViewerListener(fragment: RecommendFragment) :
    Observer<SvgaEvents.Event> by (ViewerStateObserver(fragment) as Observer<SvgaEvents.Event>)

/** Shows a user's avatar in the feed's avatar panel. */
fun AvatarPanel.loadAvatar(url: String?) = setAvatar(url)

/** The moments of the users followed (tab 关注 of the square). */
class FollowingFragment : RecommendFragment() {
    /**
     * Only the request is overridden, so paging, refresh and binding stay those of
     * RecommendFragment; page is its current page.
     */
    override fun requestMoments() {
        viewModel.squareFetchAttentionMoments(MomentListParam(page, 20, 1))
    }
}

/** The feed's loading dialog, under the name the feed code uses. */
val BaseViewModelFragment<*, *>.loadingDialog get() = getLoadingDialog()

/** The banner's corner radius in whole pixels, as the feed computes it with dp(). */
fun <T, BA : com.youth.banner.adapter.BannerAdapter<T, *>> com.youth.banner.Banner<T, BA>.setBannerRound(radius: Int): com.youth.banner.Banner<T, BA> =
    @Suppress("UNCHECKED_CAST") (setBannerRound(radius.toFloat()) as com.youth.banner.Banner<T, BA>)
