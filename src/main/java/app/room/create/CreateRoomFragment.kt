/*
 * This fragment holds the create-party form and shares the activity-scoped CreateRoomViewModel
 * with the other create pages. The text fields write the name and notice straight into the view
 * model, and the category and background adapters report choices through CategoryCallback and
 * BgCallback. LiveData observers push lists, loading state and the created room back into the
 * views. RoomChoicesCoroutine loads the choices each time the view is created. CreateRoomCoroutine
 * runs when canCreate allows it, and a non-null result opens the room.
 */
package app.room.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView
import app.room.seat.CategoryAdapter
import app.room.seat.BgAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.room.ui.create.CreateRoomViewModel
import state.LoadState
import top.hbsfes.tali.R

/**
 * 创建派对: the room's name and notice, its category and background, and the create button;
 * the created room opens by its route.
 */
class CreateRoomFragment : Fragment() {

    /**
     * This field is not private because CategoryCallback redraws it after a chip changes.
     */
    lateinit var categoryAdapter: CategoryAdapter
    private lateinit var bgAdapter: BgAdapter
    /**
     * The dialog is created on the first LOADING state and kept, so later loads reuse the same
     * one.
     */
    private var loading: LoadingWeakReference? = null

    /**
     * The view model is scoped to the activity, so WishBgFragment gets the same instance and sees
     * the same form values.
     */
    fun getViewModel(): CreateRoomViewModel =
        ViewModelProvider(requireActivity())[CreateRoomViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.room_fragment_create_room, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getViewModel()
        // A cleared field stores an empty string, never null.
        view.requireViewById<EditText>(R.id.et_room_name).doAfterTextChanged { viewModel.roomName = it?.toString().orEmpty() }
        view.requireViewById<EditText>(R.id.et_notice).doAfterTextChanged { viewModel.notice = it?.toString().orEmpty() }
        categoryAdapter = CategoryAdapter(ArrayList<Any>(), CategoryCallback(this))
        view.requireViewById<RecyclerView>(R.id.rv_category).adapter = categoryAdapter
        bgAdapter = BgAdapter(ArrayList<Any>(), BgCallback(this))
        view.requireViewById<RecyclerView>(R.id.rv_bg).adapter = bgAdapter
        view.requireViewById<View>(R.id.tv_create).setOnClickListener {
            if (viewModel.canCreate()) {
                // The coroutine runs in the view model's scope, so the request outlives this view.
                // It passes 2 and no wish list, whereas WishBgFragment passes 1 and its wishes.
                viewModel.viewModelScope.launch { CreateRoomCoroutine(viewModel, 2, null)(this) }
            }
        }

        viewModel.categoryList.observe(viewLifecycleOwner) { list ->
            categoryAdapter.setList(list)
            // Each new list resets the chosen category to the first item whose select flag is set,
            // or to null if none is; an empty list, for example, clears the choice.
            viewModel.roomCategoryId.value = list.firstOrNull { it.select }?.id
        }
        viewModel.roomBg.observe(viewLifecycleOwner) { bgAdapter.setList(it) }
        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            if (state == LoadState.LOADING) {
                loading = loading ?: loadingDialog("创建中...")
                loading?.show()
            } else {
                loading?.dismiss()
            }
        }
        viewModel.createRoomResult.observe(viewLifecycleOwner) { room ->
            if (room != null) {
                // The room opens by route with its id, and the activity then finishes, so pressing
                // back does not return to the form.
                ARouter.getInstance().build("/module_room/RoomCommonActivity")
                    .withInt("extraRoomId", room.room_id).navigation(requireActivity())
                requireActivity().finish()
            }
        }

        loadChoices(viewModel)
    }

    private fun loadChoices(viewModel: CreateRoomViewModel) {
        // This also uses the view model's scope, and it runs again whenever the view is recreated,
        // for example after returning from the back stack.
        viewModel.viewModelScope.launch { RoomChoicesCoroutine(viewModel)(this) }
    }

    companion object {
        /** Read by the create button's listener (home.FootmarkClickListener). */
        @JvmField
        val `$stable`: Int = 0

        @JvmStatic
        fun newInstance(): CreateRoomFragment = CreateRoomFragment()
    }
}

/** Loads the categories (setting type 1) and the backgrounds (type 1) to choose from. */
class RoomChoicesCoroutine(private val viewModel: CreateRoomViewModel) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.roomCategoryCoroutine(1)
        viewModel.roomBgCoroutine(1)
    }
}
