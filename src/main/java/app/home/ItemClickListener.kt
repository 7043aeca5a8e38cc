/*
 * A Fragment that shows the live rooms of one category on the party page. onViewCreated wires load
 * more, row taps and two LiveData observers, then loads the first page. Every change of the view
 * model's roomList or liveRoomId rebuilds the whole row list in show. The view model is shared
 * with the HomeFragment found on screen, so all category pages read one roomList map keyed by
 * category id. The first category's list also puts header, footmark and ticker rows above the
 * rooms, each only when the adapter shows that type.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.home.bean.PartyListBean
import com.star.cosmo.home.bean.QuickMultipleEntity
import com.star.cosmo.home.ui.HomeViewModel
import com.star.cosmo.room.ui.create.CreateRoomActivity
import globalmsg.GlobalMessageManager
import home.RoomNavigationAction
import kotlinx.coroutines.launch
import top.hbsfes.tali.R

/**
 * The room list of one category on the party page (a page of adapter.CategoryTabAdapter): live
 * rooms by heat, the next page loaded as the list reaches its end (RefreshCallback), a tap enters
 * the room (home.RoomNavigationAction). The first category's list also carries the header entries,
 * the footmark row and the global message ticker (home.HeaderProvider, FootmarkProvider,
 * GlobalMsgProvider). [page] is the pager page it stands for, the category id;
 * [pageSize] the rooms asked for at a time.
 */
class ItemClickListener : Fragment() {

    @JvmField
    val page: Lazy<Int> = lazy { requireArguments().getInt(ARG_CATEGORY_ID) }

    @JvmField
    val pageSize: Lazy<Int> = lazy { requireArguments().getInt(ARG_PAGE_SIZE, DEFAULT_PAGE_SIZE) }

    /** The party page's view model (the HomeFragment on screen), else the screen's own. */
    fun getViewModel(): HomeViewModel {
        // The fragment tree is searched again on every call; with no HomeFragment, or one whose
        // view model is not a HomeViewModel, the activity-scoped HomeViewModel is used instead.
        val party = findPartyPage(requireActivity().supportFragmentManager)
        return party?.viewModel?.value as? HomeViewModel
            ?: ViewModelProvider(requireActivity())[HomeViewModel::class.java]
    }

    private fun findPartyPage(manager: FragmentManager): HomeFragment? {
        // Depth-first over the fragment tree: each fragment is checked before its children, and
        // the first HomeFragment found wins.
        for (fragment in manager.fragments) {
            if (fragment is HomeFragment) {
                return fragment
            }
            findPartyPage(fragment.childFragmentManager)?.let { return it }
        }
        return null
    }

    lateinit var recyclerView: RecyclerView

    /** Whether this list carries the header, footmark and ticker rows (the first category). */
    private val withHeader by lazy { requireArguments().getBoolean(ARG_WITH_HEADER) }

    /**
     * Created with the fragment rather than its view, so it keeps its rows across view recreation
     * until show replaces them.
     */
    val adapter = RoomListAdapter(::onHeaderAction, ::onFootmarkClick) { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.home_fragment_room_list, container, false)
        recyclerView = view.findViewById(R.id.rv_room)!!
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // The ticker row takes the messages that came before it was bound.
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            // Any attached row that contains view_flipper counts as the ticker row, and every such
            // attach, including after scrolling back to it, flushes the waiting messages.
            override fun onChildViewAttachedToWindow(view: View) {
                if (view.findViewById<View>(R.id.view_flipper) != null) {
                    GlobalMessageManager.getInstance().flush()
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        return view
    }

    /** The ticker row goes with this view (the party page refreshed): messages wait for the next one. */
    override fun onDestroyView() {
        super.onDestroyView()
        // Only the list with header rows clears the manager's onMessage, since only that list has
        // a ticker row; the other category pages leave it as it is.
        if (withHeader) {
            GlobalMessageManager.getInstance().onMessage = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.loadMoreModule.setOnLoadMoreListener(RefreshCallback(this))
        // Rows whose room is null are ignored on tap, so only room rows open a room.
        adapter.setOnItemClickListener { _, _, position ->
            val room = adapter.data[position].room ?: return@setOnItemClickListener
            RoomNavigationAction(room).invoke(room.room_id.toString())
        }
        // Both observers call the same show, because a change in the rooms or in the user's live
        // room both alter the rows.
        getViewModel().roomList.observe(viewLifecycleOwner) { show() }
        getViewModel().liveRoomId.observe(viewLifecycleOwner) { show() }
        // Each new view (first show, or the party page refreshed) starts at the first page.
        loadFirstPage()
    }

    private fun show() {
        // Takes this category's entry from the shared roomList map; show does nothing until both
        // the map and the entry exist.
        val roomPage = getViewModel().roomList.value?.get(page.value) ?: return
        adapter.setList(rows(roomPage.rooms))
        // An ended page turns load more off and shows its end footer; otherwise load more stays
        // armed for the next page.
        if (roomPage.ended) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun rows(rooms: List<PartyListBean.Room>): List<QuickMultipleEntity> {
        val rows = ArrayList<QuickMultipleEntity>()
        if (withHeader) {
            // The footmark row needs the live room id; a null id counts as 0, which marks the user
            // as having no live room.
            val liveRoomId = getViewModel().liveRoomId.value ?: 0
            listOf(
                QuickMultipleEntity(QuickMultipleEntity.HEADER),
                QuickMultipleEntity(QuickMultipleEntity.FOOTMARK, isAlive = liveRoomId != 0, liveRoomId = liveRoomId),
                QuickMultipleEntity(QuickMultipleEntity.GLOBAL_MSG),
            ).filterTo(rows) { adapter.shows(it.itemType) }
        }
        rooms.mapTo(rows) { QuickMultipleEntity(QuickMultipleEntity.ROOM, room = it) }
        return rows
    }

    /** A header entry: each one enters a random live room open to the user. */
    private fun onHeaderAction(entry: Int) {
        val viewModel = getViewModel()
        viewModel.viewModelScope.launch {
            val room = viewModel.randomRoom() ?: return@launch
            // The random room arrives after a suspension; if the fragment is no longer added by
            // then, nothing is opened, because requireContext would throw.
            if (!isAdded) return@launch
            enterRoom(room.room_id)
        }
    }

    /** The footmark row's first entry: the user's own live room ("我的房间"), else the create-room form ("创建房间"). */
    private fun onFootmarkClick(position: Int) {
        val liveRoomId = getViewModel().liveRoomId.value ?: 0
        if (liveRoomId != 0) {
            enterRoom(liveRoomId)
        } else {
            startActivity(Intent(requireContext(), CreateRoomActivity::class.java))
        }
    }

    private fun enterRoom(roomId: Int) {
        // Opens the room screen by its route path, with the room id passed as the extraRoomId int
        // extra.
        ARouter.getInstance().build(ROOM_PATH).withInt("extraRoomId", roomId).navigation(requireContext())
    }

    private var loading = false

    private fun loadFirstPage() {
        // loading keeps a second call from starting another first-page load while one is still
        // running.
        if (loading) {
            return
        }
        loading = true
        val viewModel = getViewModel()
        // The job runs in the view model's scope, so it outlives this view; loading is a field of
        // the fragment and is reset even if the view has gone.
        viewModel.viewModelScope.launch {
            // true marks this as the first-page load, with RoomListCallback as the callback;
            // FetchRoomListTask sends false for later pages.
            viewModel.loadRooms(page.value, pageSize.value, true, RoomListCallback)
            loading = false
        }
    }

    companion object {
        const val ARG_CATEGORY_ID = "category_id"
        const val ARG_PAGE_SIZE = "page_size"
        const val ARG_WITH_HEADER = "with_header"
        const val ROOM_PATH = "/module_room/RoomCommonActivity"
        const val DEFAULT_PAGE_SIZE = 20

        @JvmStatic
        fun newInstance(categoryId: Int, withHeader: Boolean): ItemClickListener = ItemClickListener().apply {
            arguments = Bundle().apply {
                putInt(ARG_CATEGORY_ID, categoryId)
                putBoolean(ARG_WITH_HEADER, withHeader)
            }
        }
    }
}
