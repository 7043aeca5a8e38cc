/*
 * Lists the pretty numbers in a RecyclerView and lets the user buy one, with BusinessViewModel's
 * LiveData driving the screen. A new number list refills both goodsList and the adapter. A
 * completed purchase shows a toast and fetches the list again, and errors are shown as toasts.
 * Child clicks on a row's buy panel go to FragmentEventListener, and the buy dialog's button calls
 * back into buy.
 */
package goods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player.internal.FragmentEventListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.business.data.PrettyNumberData
import com.star.cosmo.business.ui.BusinessViewModel
import com.star.cosmo.business.ui.buyPrettyNumber
import com.star.cosmo.business.ui.fetchPrettyNumbers
import toast.ToastHelper
import top.hbsfes.tali.R

/**
 * The pretty numbers on sale (route /module_business/MyPrettyNumberFragment; "extraCommon" picks
 * the kind, 0 for all): a row's buy panel opens the buy dialog (FragmentEventListener), whose
 * button buys the number with diamonds. Its view model comes from the host activity's Hilt factory.
 */
@Route(path = "/module_business/MyPrettyNumberFragment")
class GoodsFragment : Fragment() {

    /** The numbers listed, in row order. */
    @JvmField
    val goodsList = ArrayList<PrettyNumberData>()

    /** When the last buy-panel click was taken; clicks closer than [clickIntervalMs] are dropped. */
    @JvmField
    var lastClickTime = 0L

    @JvmField
    val clickIntervalMs = 500L

    /**
     * The store is this fragment's own but the factory is the host activity's, so the activity
     * must offer a factory that can build BusinessViewModel; nothing is resolved until viewModel
     * is first read.
     */
    private val viewModelLazy = ViewModelLazy(BusinessViewModel::class, { viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    val viewModel: BusinessViewModel get() = viewModelLazy.value

    /**
     * Shows the number as text and a price line formatted from priceItem's price and days; with a
     * null priceItem both values become the text "null".
     */
    val adapter = object : BaseQuickAdapter<PrettyNumberData, BaseViewHolder>(R.layout.business_item_pretty_number) {
        override fun convert(holder: BaseViewHolder, item: PrettyNumberData) {
            holder.setText(R.id.tvNumber, item.number.toString())
            holder.setText(R.id.tvPrice, getString(R.string.business_price_days,
                item.priceItem?.price.toString(), item.priceItem?.days.toString()))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.business_fragment_pretty_number, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout's root view must itself be the RecyclerView, or this cast throws.
        val list = view as RecyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        adapter.addChildClickViewIds(R.id.buyPanel)
        // Only the buy panel is registered, so only clicks on that view reach the listener.
        adapter.setOnItemChildClickListener(FragmentEventListener(this))
        // goodsList is kept in step with the adapter, so click handlers can look rows up by
        // adapter position.
        viewModel.prettyNumbers.observe(viewLifecycleOwner) {
            goodsList.clear()
            goodsList.addAll(it)
            adapter.setList(it)
        }
        // After each purchase the first page is fetched again.
        viewModel.boughtNumber.observe(viewLifecycleOwner) {
            ToastHelper.show(getString(R.string.business_bought))
            load()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { ToastHelper.show(it) }
        // The first fetch comes after all observers are attached, so its result is not missed.
        load()
    }

    private fun load() {
        // Always asks for page 1 with PAGE_SIZE rows; a missing argument bundle or key gives kind
        // 0.
        viewModel.fetchPrettyNumbers(arguments?.getInt("extraCommon") ?: 0, 1, PAGE_SIZE)
    }

    /** Buys [item] (the buy dialog's button). */
    fun buy(item: PrettyNumberData) {
        viewModel.buyPrettyNumber(item.id)
    }

    companion object {
        const val PAGE_SIZE = 20

        /** The request code of the page's screens. */
        @JvmField
        var requestCode = 0
    }
}
