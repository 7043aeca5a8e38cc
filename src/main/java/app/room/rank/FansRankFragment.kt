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

    /** The same rank type and view model under the names the load-more callback reads. */
    @JvmField
    val typeLazy: Lazy<Int> = type
    @JvmField
    val viewModelLazy: Lazy<RankViewModel> = selectedDate

    /** The room of the rank screen (argument "roomId", read when the page is created). */
    @JvmField
    var roomId = 0

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        roomId = arguments?.getInt("roomId") ?: 0
    }

    companion object {
        @JvmField
        val CLASS_INIT = 0
    }
}
