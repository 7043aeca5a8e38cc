/*
 * This second create page lists the chosen wish gifts in adapter3 below an add footer. Its create
 * button sends those gifts to CreateRoomCoroutine through the activity-scoped CreateRoomViewModel
 * it shares with CreateRoomFragment. The footer opens WishGiftDialog, whose GiftSelectedCallback
 * appends each pick to adapter3. WishBgFooterCallback receives this fragment and its binding.
 */
package app.room.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.room.seat.WishGiftAdapter
import com.star.cosmo.room.bean.GiftListBean
import com.star.cosmo.room.ui.create.CreateRoomViewModel
import databinding.WishBgBinding
import top.hbsfes.tali.R

/**
 * The create-room pager's second page: up to three wish gifts (the "add" footer goes once there
 * are three, WishBgFooterCallback) and creating the room with them, from the same form as the
 * first page (the activity's CreateRoomViewModel).
 */
class WishBgFragment : Fragment() {

    lateinit var binding: WishBgBinding
    lateinit var adapter3: WishGiftAdapter

    fun getViewModel(): CreateRoomViewModel =
        ViewModelProvider(requireActivity())[CreateRoomViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WishBgBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // adapter3 is assigned here, so GiftSelectedCallback can only work once this method has
        // run.
        adapter3 = WishGiftAdapter(ArrayList<Any>(), WishBgFooterCallback(this, binding))
        binding.rvWish.adapter = adapter3
        adapter3.addFooterView(createFooterView())
        // The title starts with a count of 0, passed as the string's format argument.
        binding.title.text = getString(R.string.room_wish_bg, "0")
        binding.tvCreate.setOnClickListener {
            val viewModel = getViewModel()
            if (viewModel.canCreate()) {
                @Suppress("UNCHECKED_CAST")
                val wishes = adapter3.data as List<GiftListBean.GiftListBeanItem>
                // The wishes are copied into a new ArrayList before launch, so later changes to
                // the adapter's data do not alter what is sent.
                viewModel.viewModelScope.launch { CreateRoomCoroutine(viewModel, 1, ArrayList(wishes))(this) }
            }
        }
    }

    /** The "add a wish" row under the wishes: it opens the wish-gift picker, whose choice joins the wishes. */
    fun createFooterView(): View =
        layoutInflater.inflate(R.layout.room_item_wish_add, binding.rvWish, false).apply {
            setOnClickListener {
                // The picker is shown with this fragment's child fragment manager, so it belongs
                // to this page rather than to the activity.
                val picker = app.quavimex.WishGiftDialog(CreateRoomPage.GiftSelectedCallback(this@WishBgFragment))
                picker.show(childFragmentManager, picker.tag)
            }
        }

    companion object {
        @JvmStatic
        fun newInstance(): WishBgFragment = WishBgFragment()
    }
}
