/*
 * Defines the rank pages' base, which takes its view model factory from the host activity and
 * requires onRefresh. LoveRankBaseFragment adds nothing. OnlineUsersBaseFragment sends the first
 * showing of a page to onRefresh, so the first load and a pull to refresh run the same code.
 */
package app.room.rank

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.base.BaseViewModel

/**
 * Base of the room rank screen's pages: the page makes its binding (createBinding), binds it
 * (bindView), watches its rank list (observeRankList) and reloads on [onRefresh]. The pages'
 * view models come from the rank screen's Hilt factory.
 */
abstract class RankBaseFragment : BaseFragment<ViewBinding, BaseViewModel>() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    abstract fun onRefresh()
}

/** The love rank pages' base: the same page base under the name those pages use. */
abstract class LoveRankBaseFragment : RankBaseFragment()

/** The online users page's base: loads the page's first list (onRefresh) when the page is first shown. */
abstract class OnlineUsersBaseFragment : RankBaseFragment() {
    override fun onLazyLoad() {
        onRefresh()
    }
}
