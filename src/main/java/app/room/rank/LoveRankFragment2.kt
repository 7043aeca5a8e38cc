/*
 * Shows the global love rank. bindView sets the love background, hides the period label and loads
 * with the fixed arguments (2, 0, 1). A refresh repeats the same call, and the observer builds a
 * new adapter for each list delivered.
 */
package app.room.rank

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.room.rank3.LoveRankAdapter
import com.star.cosmo.room.ui.rank.RankViewModel
import databinding.RankPageBinding
import ext.setVisible
import top.hbsfes.tali.R

/**
 * The second love page of a room's rank screen: the love gifts given in every room (the first
 * page, LoveRankFragment, shows this room's), newest first, on the same background.
 */
class LoveRankFragment2 : LoveRankBaseFragment() {

    val viewModel: RankViewModel by viewModels()

    override fun createBinding(): ViewBinding = RankPageBinding.inflate(layoutInflater)

    override fun bindView(binding: ViewBinding) {
        val pageBinding = binding as RankPageBinding
        pageBinding.ivBg.setImageResource(R.mipmap.room_rank_love_bg_room)
        // This page offers no period choice, so the label is hidden.
        pageBinding.tvSelect.setVisible(false)
        // Uses the same arguments as onRefresh, so change the two together.
        viewModel.loadLoveRank(2, 0, 1)
    }

    override fun observeRankList() {
        viewModel.loveRankList.observe(this) { list ->
            if (list != null) {
                (mBinding as RankPageBinding).rvList.adapter = LoveRankAdapter(requireActivity(), list)
            }
        }
    }

    override fun onRefresh() {
        viewModel.loadLoveRank(2, 0, 1)
    }
}
