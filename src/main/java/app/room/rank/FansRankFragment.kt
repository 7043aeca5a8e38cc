/*
 * Shows one rank type as a pull-to-refresh list. initData sets currentPage to 1 and asks the
 * shared RankViewModel for that page. The rank observer replaces the rows, and both the rank and
 * message observers stop the refresh spinner, so a load that ends with a message does not leave it
 * spinning. The lazy type and view model are also exposed as typeLazy and viewModelLazy for the
 * callbacks, and onCreate copies roomId from the arguments.
 */
package app.room.rank

import android.widget.FrameLayout
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.decoration.ui.DecorationClickListener
import com.star.cosmo.room.ui.rank.RankViewModel
import th.RoomFragmentRankBanPageBinding
import top.hbsfes.tali.R

/**
 * The fans page of a room's rank screen (the last page of RankPagerAdapter): the rank of its
 * [type] (argument "type") from the room's RankViewModel, a page at a time; a pull to refresh
 * reloads from page 1 (app.decoration.ui.DecorationClickListener.onRefresh). Its Hilt base injects
 * it once it is attached.
 */
class FansRankFragment : BaseHiltFragment<RoomFragmentRankBanPageBinding, RankViewModel>() {
    /**
     * A missing "type" argument gives 0, and the value is read only on first access.
     */
    val type: Lazy<Int> = lazy { arguments?.getInt("type") ?: 0 }

    /** The page's RankViewModel (the name is the code's). */
    val selectedDate: Lazy<RankViewModel> = ViewModelLazy(RankViewModel::class, { viewModelStore },
        { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    /**
     * The page number passed to loadRank; initData sets it back to 1.
     */
    var currentPage = 1

    /** The same rank type and view model under the names the load-more callback reads. */
    @JvmField
    val typeLazy: Lazy<Int> = type
    @JvmField
    val viewModelLazy: Lazy<RankViewModel> = selectedDate

    /** The room of the rank screen (argument "roomId", read when the page is created). */
    @JvmField
    var roomId = 0

    private val adapter = FansRankAdapter()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        roomId = arguments?.getInt("roomId") ?: 0
    }

    override fun createBinding(): RoomFragmentRankBanPageBinding {
        // Inflated without a parent; the root must be a FrameLayout, or the cast throws.
        val root = layoutInflater.inflate(R.layout.room_fragment_rank_ban_page, null, false) as FrameLayout
        return RoomFragmentRankBanPageBinding(root, root.findViewById<RecyclerView>(R.id.rv_list),
            root.findViewById<SwipeRefreshLayout>(R.id.sr_layout))
    }

    override fun bindView(binding: RoomFragmentRankBanPageBinding) {
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        binding.srLayout.setOnRefreshListener(DecorationClickListener(this))
    }

    override fun observeRankList() {
        // Reading value creates the view model on first access, from this fragment's store and
        // factory.
        val model = selectedDate.value
        model.rank.observe(this) { page ->
            binding.srLayout.isRefreshing = false
            // The page loaded replaces the rows shown.
            if (page != null) {
                // setList replaces the rows with the delivered list; nothing in this observer
                // appends.
                adapter.setList(page)
            }
        }
        model.message.observe(this) {
            // Any message also stops the spinner, which a load that ends without a list would
            // otherwise leave running.
            binding.srLayout.isRefreshing = false
        }
    }

    override fun initData() {
        currentPage = 1
        // The type is read here, after the arguments are set, for page 1.
        selectedDate.value.loadRank(type.value, currentPage)
    }

    companion object {
        @JvmField
        val CLASS_INIT = 0
    }
}
