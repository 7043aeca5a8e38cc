package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.star.cosmo.home.ui.HomeViewModel
import home.RoomNavigationAction
import kotlinx.coroutines.launch
import top.hbsfes.tali.R

/**
 * The room list of one category on the party page (a page of adapter.CategoryTabAdapter): live
 * rooms by heat, the next page loaded as the list reaches its end (RefreshCallback), a tap enters
 * the room (home.RoomNavigationAction). [page] is the pager page it stands for, the category id;
 * [pageSize] the rooms asked for at a time.
 */
class ItemClickListener : Fragment() {

    @JvmField
    val page: Lazy<Int> = lazy { requireArguments().getInt(ARG_CATEGORY_ID) }

    @JvmField
    val pageSize: Lazy<Int> = lazy { requireArguments().getInt(ARG_PAGE_SIZE, DEFAULT_PAGE_SIZE) }

    /** The party page's view model, shared by the screen's pages. */
    fun getViewModel(): HomeViewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]

    lateinit var recyclerView: RecyclerView

    val adapter = RoomListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.home_fragment_room_list, container, false)
        recyclerView = view.findViewById(R.id.rv_room)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.loadMoreModule.setOnLoadMoreListener(RefreshCallback(this))
        adapter.setOnItemClickListener { _, _, position ->
            val room = adapter.data[position]
            RoomNavigationAction(room).invoke(room.room_id.toString())
        }
        getViewModel().roomList.observe(viewLifecycleOwner) { pages ->
            val roomPage = pages?.get(page.value) ?: return@observe
            adapter.setList(roomPage.rooms)
            if (roomPage.ended) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        // Each new view (first show, or the party page refreshed) starts at the first page.
        loadFirstPage()
    }

    private var loading = false

    private fun loadFirstPage() {
        if (loading) {
            return
        }
        loading = true
        val viewModel = getViewModel()
        viewModel.viewModelScope.launch {
            viewModel.loadRooms(page.value, pageSize.value, true, RoomListCallback)
            loading = false
        }
    }

    companion object {
        const val ARG_CATEGORY_ID = "category_id"
        const val ARG_PAGE_SIZE = "page_size"
        const val DEFAULT_PAGE_SIZE = 20

        @JvmStatic
        fun newInstance(categoryId: Int): ItemClickListener = ItemClickListener().apply {
            arguments = Bundle().apply { putInt(ARG_CATEGORY_ID, categoryId) }
        }
    }
}
