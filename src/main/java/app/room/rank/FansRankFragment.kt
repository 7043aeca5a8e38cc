package app.room.rank

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import com.star.cosmo.room.ui.rank.RankViewModel

/**
 * The fans page of a room's rank screen (the last page of RankPagerAdapter): the rank of its
 * [type] (argument "type") from the room's RankViewModel, reloaded from page 1 on a pull to refresh
 * (app.decoration.ui.DecorationClickListener.onRefresh). Only the members the code calls.
 */
class FansRankFragment : Fragment() {
    val type: Lazy<Int> = lazy { arguments?.getInt("type") ?: 0 }

    /** The page's RankViewModel (the name is the code's). */
    val selectedDate: Lazy<RankViewModel> = ViewModelLazy(RankViewModel::class, { viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    var currentPage = 1
}
