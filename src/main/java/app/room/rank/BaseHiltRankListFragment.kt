/*
 * Gives rank list pages the activity's default view model factory and turns the first showing of a
 * page into a call to its reloadData.
 */
package app.room.rank

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.base.BaseViewModel

/**
 * Base of the room rank list pages (pull to refresh, a page at a time): the page's binding, views
 * and observers come from BaseFragment's hooks; [reloadData] asks again for the current page, and
 * loads the page's first list when the page is first shown. The page's view models come from the
 * rank screen's Hilt factory.
 */
abstract class BaseHiltRankListFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB, VM>() {

    /**
     * Uses the host activity's factory, so the pages build their view models with the same factory
     * as the rank screen.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onLazyLoad() {
        reloadData()
    }

    abstract fun reloadData()
}
