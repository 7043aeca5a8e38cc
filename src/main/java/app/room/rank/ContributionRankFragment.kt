/*
 * Shows the contribution rank page. bindView starts a load of today's rank (period 2) and wires
 * the period label to a popup; every load goes through RankViewModel.loadContributionRank with
 * this page's room. The observer builds a new adapter for each list the view model publishes, so
 * each result fully replaces the previous one.
 */
package app.room.rank

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.room.rank3.ContributionRankAdapter
import com.star.cosmo.room.ui.rank.RankViewModel
import databinding.ContributionRankBinding

/**
 * The contribution page of a room's rank screen (RankPagerAdapter page 1): who gave the most in the
 * room (argument "roomId") over a period picked under the period label (今日 first), best first.
 */
class ContributionRankFragment : RankBaseFragment() {

    /**
     * A missing argument gives room 0.
     */
    val roomId: Int by lazy { arguments?.getInt("roomId") ?: 0 }

    val viewModel: RankViewModel by viewModels()

    override fun createBinding(): ViewBinding = ContributionRankBinding.inflate(layoutInflater)

    override fun bindView(binding: ViewBinding) {
        val pageBinding = binding as ContributionRankBinding
        viewModel.loadContributionRank(roomId, 2)
        // The label opens the period popup; a pick there sets the label and calls loadPeriod.
        pageBinding.tvSelect.setOnClickListener(PopupOpenClickListenerThird(this, pageBinding))
    }

    override fun observeRankList() {
        viewModel.contributionRankList.observe(this) { list ->
            // A new adapter replaces the rows of the earlier period.
            if (list != null) {
                (mBinding as ContributionRankBinding).rvList.adapter = ContributionRankAdapter(requireActivity(), list)
            }
        }
    }

    /** Reloads today's rank. */
    override fun onRefresh() {
        // A refresh always returns to period 2, even after another period was picked, and the
        // label is not reset here.
        viewModel.loadContributionRank(roomId, 2)
    }

    /** Loads the rank of a period (2 today ... 6 last week), as the period picker asks. */
    fun loadPeriod(period: Int) {
        // period is passed on unchecked, so values outside 2 to 6 still reach the view model.
        viewModel.loadContributionRank(roomId, period)
    }
}
