/*
 * A bottom sheet built in code: a state line above a three-column grid of charge options. Once the
 * view exists, the sheet clicks its own state line, so the first load and every retry start the
 * same way, through ToggleClickListener in mode 3. ChargeCallback then calls showCharges or
 * updateState(2). The WalletViewModel is the host activity's, so the sheet shares it with that
 * activity's other screens.
 */
package wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ToggleClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.wallet.bean.ChargeList
import com.star.cosmo.wallet.ui.WalletViewModel
import top.hbsfes.tali.R
import wallet.ui.ChargeListAdapter

/**
 * The charge options sheet: loads the options of charge type 2 (ToggleClickListener's charge
 * branch, ChargeCallback) into a grid; its state line says whether they are loading (0), shown
 * (1) or could not be had (2), and tapping it loads them again.
 */
class ChargeDialog : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so it outlives the sheet; requireActivity throws unless the sheet is
     * attached when this is first read.
     */
    private val model by lazy { ViewModelProvider(requireActivity())[WalletViewModel::class.java] }

    /**
     * Kept as fields so updateState and showCharges can reach the views; they stay null until
     * onCreateView runs, and calls made before then change nothing.
     */
    private var stateView: TextView? = null
    private var grid: RecyclerView? = null

    fun getViewModel(): WalletViewModel = model

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext())
        root.orientation = LinearLayout.VERTICAL
        val state = TextView(requireContext())
        state.id = R.id.tv_charge_state
        // Padding values are in pixels, not dp.
        state.setPadding(32, 32, 32, 32)
        state.setOnClickListener(ToggleClickListener(this, 3))
        root.addView(state)
        val list = RecyclerView(requireContext())
        list.id = R.id.rv_charge_list
        list.layoutManager = GridLayoutManager(requireContext(), 3)
        root.addView(list)
        stateView = state
        grid = list
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A programmatic click runs the same listener a user's tap would, starting the first load.
        stateView?.performClick()
    }

    /** 0 loading, 1 the options are shown, anything else: none could be had (tap to load again). */
    fun updateState(state: Int) {
        stateView?.setText(
            when (state) {
                0 -> R.string.wallet_charge_loading
                1 -> R.string.wallet_charge_pick
                else -> R.string.wallet_charge_retry
            }
        )
    }

    /** Shows the loaded charge options. */
    fun showCharges(charges: List<ChargeList.Charge>) {
        // A new adapter on each load, so a retry replaces the old options instead of adding to
        // them.
        val adapter = ChargeListAdapter()
        adapter.setList(charges)
        grid?.adapter = adapter
        // An empty list is treated as a failure, so the user sees the retry text rather than an
        // empty grid.
        updateState(if (charges.isEmpty()) 2 else 1)
    }
}
